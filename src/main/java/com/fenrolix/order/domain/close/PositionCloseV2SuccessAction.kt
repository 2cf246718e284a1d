/*
 * Close action reporting a successful close with the resulting position.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.position.ClosePositionVO

/**
 * Both sharing flags default to false when omitted.
 */
data class PositionCloseV2SuccessAction(
    val position: ClosePositionVO,
    val shareToPositionFeed: Boolean = false,
    val showShareToPositionFeedNudge: Boolean = false
): CloseAction()

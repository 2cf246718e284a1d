/*
 * A CloseState holding the closed position; both share flags default to false when omitted.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.position.ClosePositionVO

data class PositionClosedState(
    val position: ClosePositionVO,
    val shareToPositionFeed: Boolean = false,
    val showShareToPositionFeedNudge: Boolean = false,
) : CloseState()

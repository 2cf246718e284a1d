/*
 * Order action recording a nudge view for the given user id.
 */
package com.fenrolix.order.domain.open

data class PositionFeedNudgeViewedAction(
    val userId: Long,
) : OrderAction()

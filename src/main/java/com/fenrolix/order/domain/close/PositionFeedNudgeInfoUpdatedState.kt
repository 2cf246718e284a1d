/*
 * A CloseState carrying the updated visibility flag for the position-feed share nudge.
 */
package com.fenrolix.order.domain.close

data class PositionFeedNudgeInfoUpdatedState(
    val showShareToPositionFeedNudge: Boolean,
) : CloseState()

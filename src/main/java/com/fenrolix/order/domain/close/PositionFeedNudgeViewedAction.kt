/*
 * A CloseAction for the position-feed nudge being viewed, keyed by a user id.
 */
package com.fenrolix.order.domain.close

data class PositionFeedNudgeViewedAction(
    val userId: Long,
) : CloseAction()

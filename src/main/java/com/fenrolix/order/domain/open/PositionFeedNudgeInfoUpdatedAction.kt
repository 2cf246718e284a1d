/*
 * Order action carrying whether the share-to-position-feed nudge should show.
 */
package com.fenrolix.order.domain.open

data class PositionFeedNudgeInfoUpdatedAction(
    val showShareToPositionFeedNudge: Boolean,
) : OrderAction()

/*
 * A CloseAction carrying whether the share-to-position-feed nudge should be shown.
 */
package com.fenrolix.order.domain.close

data class PositionFeedNudgeInfoUpdatedAction(
    val showShareToPositionFeedNudge: Boolean,
) : CloseAction()

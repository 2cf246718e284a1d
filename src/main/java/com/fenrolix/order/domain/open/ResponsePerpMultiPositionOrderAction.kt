/*
 * Result OrderAction for a multi-position perpetual order, holding the open position plus two
 * flags for sharing to the position feed.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.position.OpenPositionVO

data class ResponsePerpMultiPositionOrderAction(
    val resVO: OpenPositionVO,
    val shareToPositionFeed: Boolean,
    val showShareToPositionFeedNudge: Boolean,
): OrderAction()

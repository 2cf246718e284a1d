/*
 * Submission-result order state that pairs an open position and two share-to-feed flags with the
 * ready base state.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.position.OpenPositionVO

internal data class MarketOrderSubmittedState(
    val openPosition: OpenPositionVO,
    val shareToPositionFeed: Boolean,
    val showShareToPositionFeedNudge: Boolean,
    override val baseState: OrderReadyState
) : OrderState(), OrderSubmissionResultState

/*
 * Submission-result state that carries one share-to-feed flag over the ready base state.
 */
package com.fenrolix.order.domain.open

internal data class OnShareToPositionFeedChangedState(
    val shareToPositionFeed: Boolean,
    override val baseState: OrderReadyState
) : OrderState(), OrderSubmissionResultState

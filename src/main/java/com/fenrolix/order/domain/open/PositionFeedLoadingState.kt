/*
 * Order state with separate flags for the feed's first-page and next-page loading.
 */
package com.fenrolix.order.domain.open

data class PositionFeedLoadingState(
    val initialPageLoading: Boolean,
    val nextPageLoading: Boolean,
    override val baseState: OrderReadyState,
) : OrderState(), OrderUserActionResultState

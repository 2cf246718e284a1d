/*
 * OrderAction that carries one required, non-null trading idea feed value.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.tradingIdea.TradingIdeaFeedVO

data class RequestEventTabContentsSuccessAction(
    val tradingIdeaFeedVO: TradingIdeaFeedVO,
) : OrderAction()

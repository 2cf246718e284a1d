/*
 * Immutable OrderAction that bundles a trading idea feed, a flash position airdrop, market stats
 * and a red dot flag, all of them required and non-null.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.flashPositionAirdrop.FlashPositionAirdropVO
import com.fenrolix.android.entities.market.MarketStatsVO
import com.fenrolix.android.entities.tradingIdea.TradingIdeaFeedVO

data class RequestDataFlowForOrderSuccessAsyncAction(
    val tradingIdeaFeedVO: TradingIdeaFeedVO,
    val flashPositionAirdrop: FlashPositionAirdropVO,
    val marketStats: MarketStatsVO,
    val showStatsRedDot: Boolean,
) : OrderAction()

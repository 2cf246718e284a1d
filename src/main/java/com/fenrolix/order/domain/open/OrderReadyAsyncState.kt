/*
 * State bundling the trading-idea feed, market stats and flash position airdrop data with the
 * OrderReadyState kept in baseState.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.flashPositionAirdrop.FlashPositionAirdropVO
import com.fenrolix.android.entities.market.MarketStatsVO
import com.fenrolix.android.entities.tradingIdea.TradingIdeaFeedVO

data class OrderReadyAsyncState(
    override val baseState: OrderReadyState,
    val tradingIdeaFeedVO: TradingIdeaFeedVO,
    val marketStats: MarketStatsVO,
    val flashPositionAirdrop: FlashPositionAirdropVO,
    val showStatsRedDot: Boolean,
) : OrderState(), OrderUserActionResultState

/*
 * Groups public trade home content, namely sorted symbols per product type, competitions, winners,
 * the trading idea feed, top traders' positions, regulation data and a lazy-loading flag, into one
 * action.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.challenge.TradingCompetitionsVO
import com.fenrolix.android.entities.earn.WinnersVO
import com.fenrolix.android.entities.i18n.RegulationVO
import com.fenrolix.android.entities.profile.TopTradersPositionsVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.android.entities.tradingIdea.TradingIdeaFeedVO

/**
 * The empty body adds no members. Equality, hashCode and copy cover all seven fields, and a
 * ProductType absent from the map has no sorted symbols entry.
 */
internal data class ResponseTradeHomePublicMetadataAction(
    val sortedSymbolsVOMap: Map<ProductType, SortedSymbolsVO>,
    val competitions: TradingCompetitionsVO,
    val winnersVO: WinnersVO,
    val tradingIdeaFeedVO: TradingIdeaFeedVO,
    val topTradersOpenPositionsVO: TopTradersPositionsVO,
    val isLazyLoadingEnabled: Boolean,
    val regulationVO: RegulationVO,
): TradeHomeAction() {
}

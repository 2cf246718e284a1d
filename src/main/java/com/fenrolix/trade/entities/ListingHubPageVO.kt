/*
 * Holds the listing hub page state: product and instrument maps, flows of newly listed items,
 * upcoming listings, competitions, airdrops and the refresh and scroll flags. At construction it
 * derives the ongoing competitions and, from them, one list item per competition symbol. Later
 * changes to the inputs are not reflected, so a new instance is needed to see them.
 */
package com.fenrolix.trade.entities

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.android.entities.challenge.TradingCompetitionVO
import com.fenrolix.android.entities.challenge.TradingCompetitionsVO
import com.fenrolix.android.entities.challenge.ongoingCompetitions
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.common.utils.getProductType
import com.fenrolix.android.entities.instrument.IProductType
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.symbol.UpcomingListingVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

data class ListingHubPageVO(
    val pSwapMap: PrexMutableMap<String, PSwapVO>,
    val spotMap: PrexMutableMap<String, SpotVO>,
    val instrumentMap: Map<String, InstrumentVO>,
    val newlyListedPSwap: Flow<PSwapVO>,
    val newlyListedSpot: Flow<SpotVO>,
    val upcomingListings: List<UpcomingListingVO>,
    val competitionVO: TradingCompetitionsVO,
    val launchAirdropsVO: List<LaunchAirdropsVO.LaunchAirdropVO>,
    val isRefreshing: Boolean,
    val isScrolling: Boolean
) {
    companion object {
        /**
         * Starting state with empty maps, lists and flows and both flags false; with no product
         * entries, the derived symbol list is empty.
         */
        val empty: ListingHubPageVO =
            ListingHubPageVO(
                pSwapMap = PrexMutableMap(),
                spotMap = PrexMutableMap(),
                instrumentMap= emptyMap(),
                newlyListedPSwap = emptyFlow(),
                newlyListedSpot = emptyFlow(),
                upcomingListings = emptyList(),
                competitionVO = TradingCompetitionsVO.empty(),
                launchAirdropsVO = emptyList(),
                isRefreshing = false,
                isScrolling = false
            )
    }

    /**
     * Property initializers run in declaration order, and symbolMap below reads this value, so it
     * must stay declared above symbolMap.
     */
    val ongoingCompetitions: List<TradingCompetitionVO> = competitionVO.ongoingCompetitions

    // Symbols traded in ongoing competitions that have both a product and an instrument entry
    private val symbolMap: Map<String, SymbolListItemVO> =
        ongoingCompetitions
            .flatMap {
                // Gathers symbols from every ongoing competition; distinct then drops repeats, so
                // each symbol is looked up once at its first position.
                it.tradingSymbolList
            }
            .distinct()
            .mapNotNull {
                // The symbol's own product type picks the map: perpetual swap symbols are looked
                // up in pSwapMap, all other types in spotMap.
                if(it.getProductType() == ProductType.PRODUCT_TYPE_PERPETUAL_SWAP) {
                    pSwapMap[it] as IProductType?
                } else {
                    spotMap[it] as IProductType?
                }?.run {
                    // Inside run, it still refers to the symbol; a missing product entry or a
                    // missing instrument yields null, and the symbol is skipped.
                    instrumentMap[it]?.let { instrument ->
                        symbolListItemVO(instrument)
                    }
                }
            }
            .associateBy {
                it.symbol
            }

    /**
     * Items keep the order in which their symbols first appear across the ongoing competitions.
     */
    val symbolList: List<SymbolListItemVO> = symbolMap.values.toList()
}

/*
 * Builds a category detail page by joining swaps with instruments into symbolMap, then resolving
 * top movers and the sorted symbol list through it. The list keeps only items tagged with this
 * category's name, and the gainer, loser and neutral counts split it by 24h price change.
 */
package com.fenrolix.trade.entities

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

data class CategoryDetailPageVO(
    val categoryDetailVO: CategoryDetailVO,
    val sortingVO: CategoryDetailSortingVO,
    val pSwapMap: PrexMutableMap<String, PSwapVO>,
    val instrumentMap: Map<String, InstrumentVO>,
) {
    /**
     * Swaps without an instrument are skipped, and on a duplicate symbol associateBy keeps the
     * last item. This property must stay above topMovers and symbolList, because initializers run
     * top to bottom.
     */
    val symbolMap: Map<String, SymbolListItemVO> = pSwapMap
        .mapNotNull { (symbol, swap) ->
            val instrument = instrumentMap[symbol] ?: return@mapNotNull null
            swap.symbolListItemVO(instrument)
        }
        .associateBy { it.symbol }

    operator fun get(
        key: String,
    ): SymbolListItemVO? {
        return symbolMap[key]
    }

    val topMovers: List<SymbolListItemVO> = categoryDetailVO.topMovers.mapNotNull { symbol ->
        symbolMap[symbol]
    }

    val symbolList: List<SymbolListItemVO> = sortingVO.sortingOrder.mapNotNull { symbol ->
        symbolMap[symbol]
    }.filter { item ->
        item.tags.contains(categoryDetailVO.name)
    }

    /**
     * The bounds are exclusive, so 0.0001 counts as neutral and 0.0002 as a gainer, and the three
     * counts sum to symbolList's size.
     */
    val gainerCount: Int = symbolList.count { symbolListItem ->
        symbolListItem.priceChange24h > GainerChangePct
    }

    val loserCount: Int = symbolList.count { symbolListItem ->
        symbolListItem.priceChange24h < LoserChangePct
    }

    val neutralCount: Int = symbolList.count { symbolListItem ->
        symbolListItem.priceChange24h >= LoserChangePct && symbolListItem.priceChange24h <= GainerChangePct
    }

    companion object {
        val empty: CategoryDetailPageVO = CategoryDetailPageVO(
            categoryDetailVO = CategoryDetailVO.empty,
            sortingVO = CategoryDetailSortingVO.empty,
            pSwapMap = PrexMutableMap(),
            instrumentMap = mapOf(),
        )

        private val GainerChangePct = "0.0001".toPrexNumber()

        private val LoserChangePct = "-0.0001".toPrexNumber()
    }
}

/*
 * Turns a sorting choice, made of a type and an order, into orderings of symbol lists and category
 * lists, and advances that choice when a sort option is picked. Each SelectionType maps to a
 * default TradeSortingVO, and initialSortingOrder then overwrites that default's type and order.
 * Picking the same option repeatedly walks the order through Desc, Asc and None via next. The
 * Comparator built by compare is shared by symbolOrder, categoryOrder and sortedBy.
 */
package com.fenrolix.trade.entities

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.symbol.SortedSymbolsCategoryVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.android.entities.trade.SelectionType

/**
 * For None the result comes from fallback, which by default is symbols.marketCap. MarketCap also
 * returns symbols.marketCap as given, ignoring both the map and vo.order. Every other type sorts
 * the map's values by one field and keeps only each symbol.
 */
fun Map<String, SymbolListItemVO>.symbolOrder(
    vo: TradeSortingVO,
    symbols: SortedSymbolsVO,
    fallback: () -> List<String> = { symbols.marketCap.toList() },
): List<String> {
    return when (vo.type) {
        TradeSortingTypeVO.None -> fallback()
        TradeSortingTypeVO.Name -> values.sortedWith(vo.order.compare { it.displayShortName }).map { it.symbol }
        TradeSortingTypeVO.Volume -> values.sortedWith(vo.order.compare { it.turnover }).map { it.symbol }
        TradeSortingTypeVO.MaxLeverage -> values.sortedWith(vo.order.compare { it.maxLeverage }).map { it.symbol }
        TradeSortingTypeVO.Price -> values.sortedWith(vo.order.compare { it.midPrice }).map { it.symbol }
        TradeSortingTypeVO.MarketCap -> symbols.marketCap.toList()
        TradeSortingTypeVO.PriceChange5M,
        TradeSortingTypeVO.PriceChange1H,
        TradeSortingTypeVO.PriceChange24H -> {
            // The type is checked again here, so the else branch is reached only for
            // PriceChange24H.
            when (vo.type) {
                TradeSortingTypeVO.PriceChange5M -> values.sortedWith(vo.order.compare { it.priceChange5m }).map { it.symbol }
                TradeSortingTypeVO.PriceChange1H -> values.sortedWith(vo.order.compare { it.priceChange1h }).map { it.symbol }
                else -> values.sortedWith(vo.order.compare { it.priceChange24h }).map { it.symbol }
            }
        }
    }
}

fun categoryOrder(vo: TradeSortingVO, sortedSymbols: SortedSymbolsVO): List<SortedSymbolsCategoryVO> {
    return when (vo.type) {
        // None, MaxLeverage and Price ignore vo.order and put the largest absolute 24h average
        // change first, so averages of -5, 3 and -1 sort as -5, 3, -1.
        TradeSortingTypeVO.None,
        TradeSortingTypeVO.MaxLeverage,
        TradeSortingTypeVO.Price -> sortedSymbols.categories.sortedByDescending { it.avgPriceChangePct24h.abs() }
        TradeSortingTypeVO.Name -> sortedSymbols.categories.sortedWith(vo.order.compare { it.name })
        TradeSortingTypeVO.Volume -> sortedSymbols.categories.sortedWith(vo.order.compare { it.volume24h })
        TradeSortingTypeVO.MarketCap -> sortedSymbols.categories.sortedWith(vo.order.compare { it.marketCap })
        // All three price-change types sort categories by the signed 24h average; categories carry
        // no 5m or 1h value here.
        TradeSortingTypeVO.PriceChange5M,
        TradeSortingTypeVO.PriceChange1H,
        TradeSortingTypeVO.PriceChange24H -> sortedSymbols.categories.sortedWith(vo.order.compare { it.avgPriceChangePct24h })
    }
}

fun TradeSortingVO.selected(
    index: Int,
): TradeSortingVO {
    // An index outside items leaves the sorting unchanged.
    val item = items.getOrNull(index) ?: return this
    // Switching to a different type always starts at Desc.
    return if (item != this.type) {
        copy(
            type = item,
            order = TradeSortingOrderVO.Desc,
        )
    } else {
        // Repeating the same type advances the order, and reaching None clears the type as well.
        // For example, Price with Asc becomes None with None.
        val newOrder = this.order.next()
        copy(
            type = if (newOrder == TradeSortingOrderVO.None) TradeSortingTypeVO.None else item,
            order = newOrder,
        )
    }
}

val TradeSortingTypeVO.analyticsParam: String
    get() = when (this) {
        TradeSortingTypeVO.PriceChange5M -> "price_change_5m"
        TradeSortingTypeVO.PriceChange1H -> "price_change_1h"
        TradeSortingTypeVO.PriceChange24H -> "price_change_24h"
        TradeSortingTypeVO.None -> ""
        TradeSortingTypeVO.Name -> "name"
        TradeSortingTypeVO.Volume -> "volume"
        TradeSortingTypeVO.MaxLeverage -> "leverage"
        TradeSortingTypeVO.Price -> "price"
        TradeSortingTypeVO.MarketCap -> "market_cap"
    }

/**
 * Cycles None to Desc, Desc to Asc, and Asc back to None.
 */
fun TradeSortingOrderVO.next(): TradeSortingOrderVO {
    return when (this) {
        TradeSortingOrderVO.None -> TradeSortingOrderVO.Desc
        TradeSortingOrderVO.Asc -> TradeSortingOrderVO.None
        TradeSortingOrderVO.Desc -> TradeSortingOrderVO.Asc
    }
}

fun <T> TradeSortingOrderVO.compare(selector: (T) -> Comparable<*>?): Comparator<T> {
    return when (this) {
        // Every pair compares as equal, so the stable sortedWith keeps the input order.
        TradeSortingOrderVO.None -> Comparator { value1, value2 -> 0 }
        // compareValues ranks null below any value, so nulls come first in Asc. Desc swaps the
        // arguments, which puts nulls last.
        TradeSortingOrderVO.Asc -> Comparator { value1, value2 ->
            compareValues(selector(value1), selector(value2))
        }
        TradeSortingOrderVO.Desc -> Comparator { value1, value2 ->
            compareValues(selector(value2), selector(value1))
        }
    }
}

fun SelectionType.sorting(productType: ProductType): TradeSortingVO {
    return when (this) {
        SelectionType.OpenPositions -> TradeSortingVO.pSwapSymbol
        SelectionType.OpenHoldings -> TradeSortingVO.spotSymbol
        SelectionType.NewListings -> TradeSortingVO.pSwapSymbol
        SelectionType.TopMovers -> TradeSortingVO.topMovers
        SelectionType.HighVolume -> TradeSortingVO.pSwapSymbol
        SelectionType.HighFundingRates -> TradeSortingVO.pSwapSymbol
        SelectionType.HotTradingPairs -> TradeSortingVO.pSwapSymbol
        SelectionType.Categories -> TradeSortingVO.category
        SelectionType.FrequentlyTraded,
        SelectionType.Favorites,
        SelectionType.All -> when (productType) {
            ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> TradeSortingVO.pSwapSymbol
            ProductType.PRODUCT_TYPE_SPOT -> TradeSortingVO.spotSymbol
            else -> TradeSortingVO.pSwapSymbol
            }
        }
    }

fun List<SelectionType>.sortingMap(productType: ProductType): Map<SelectionType, TradeSortingVO> {
    // If the list repeats a SelectionType, associate keeps the last pair for that key.
    return associate { Pair(it, it.sorting(productType)) }
}

fun SelectionType.initialSortingOrder(
    productType: ProductType = ProductType.PRODUCT_TYPE_INVALID,
    type: TradeSortingTypeVO? = null,
    order: TradeSortingOrderVO? = null,
): TradeSortingVO {
    // Other fields of the selection's default sorting are kept, while type and order fall back to
    // None when not given. With the default PRODUCT_TYPE_INVALID, the generic selections resolve
    // to pSwapSymbol.
    return sorting(productType = productType)
        .copy(
            type = type ?: TradeSortingTypeVO.None,
            order = order ?: TradeSortingOrderVO.None,
        )
}

/**
 * Only vo.order is used here; vo.type has no effect, so the caller's selector decides the key.
 */
fun <T> Collection<T>.sortedBy(vo: TradeSortingVO, selector: (T) -> Comparable<*>?): List<T> {
    return sortedWith(vo.order.compare(selector))
}

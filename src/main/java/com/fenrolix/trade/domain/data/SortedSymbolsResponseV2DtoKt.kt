package com.fenrolix.trade.domain.data

import com.fenrolix.android.entities.symbol.SortedSymbolsCategoryVO
import com.fenrolix.android.entities.symbol.SortedSymbolsMarketTrendVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

/**
 * The id lists become sets, so duplicate ids collapse and the first occurrence keeps its place,
 * while marketComponents stays a list and keeps duplicates. isDummy is always false because
 * this VO is built from a response.
 */
internal fun SortedSymbolsResponseV2Dto.toVO(): SortedSymbolsVO {
    return SortedSymbolsVO(
        itemOrders = marketComponents?.toList() ?: emptyList(),
        marketCap = marketCap?.toSet() ?: emptySet(),
        priceChange5m = priceChange5m?.toSet() ?: emptySet(),
        priceChange1h = priceChange1h?.toSet() ?: emptySet(),
        priceChange24h = priceChange24h?.toSet() ?: emptySet(),
        volume = volume?.toSet() ?: emptySet(),
        newListings = newListings?.toSet() ?: emptySet(),
        yourFrequentTrades = yourFrequentTrades?.toSet() ?: emptySet(),
        absFundingRates = absFundingRates?.toSet() ?: emptySet(),
        hotTradings = hotTradings?.toSet() ?: emptySet(),
        categories = categories?.map { it.toVO() }?.toSet() ?: emptySet(),
        marketTrend1h = marketTrend1h?.toVO() ?: SortedSymbolsMarketTrendVO.empty,
        isDummy = false,
    )
}

/**
 * A missing id or name becomes an empty string. isDummy is always false, as this VO is built
 * from a response.
 */
internal fun SortedSymbolCategoryDto.toVO(): SortedSymbolsCategoryVO {
    return SortedSymbolsCategoryVO(
        id = id ?: "",
        name = name ?: "",
        volume24h = volume24h.toPrexNumber(PrexNumber.ZERO),
        avgPriceChangePct24h = avgPriceChangePct24h.toPrexNumber(PrexNumber.ZERO),
        marketCap = marketCap.toPrexNumber(PrexNumber.ZERO),
        isDummy = false,
    )
}

internal fun SortedSymbolsMarketTrendDto.toVO(): SortedSymbolsMarketTrendVO {
    return SortedSymbolsMarketTrendVO(
        up = up,
        down = down,
        neutral = neutral,
    )
}

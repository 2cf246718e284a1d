package com.fenrolix.trade.domain.data

import com.fenrolix.android.entities.symbol.SortedSymbolsCategoryVO
import com.fenrolix.android.entities.symbol.SortedSymbolsMarketTrendVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

/**
 * The id lists become sets, so duplicate ids collapse and the first occurrence keeps its place,
 * while marketComponents stays a list and keeps duplicates. readFromCache is always false because
 * this VO is built from a response.
 */
internal fun SortedSymbolsResponseV2Dto.toVO(): SortedSymbolsVO {
    return SortedSymbolsVO(
        marketComponents = marketComponents?.toList() ?: emptyList(),
        marketCapIds = marketCap?.toSet() ?: emptySet(),
        priceChange5mIds = priceChange5m?.toSet() ?: emptySet(),
        priceChange1hIds = priceChange1h?.toSet() ?: emptySet(),
        priceChange24hIds = priceChange24h?.toSet() ?: emptySet(),
        volumeIds = volume?.toSet() ?: emptySet(),
        newListingIds = newListings?.toSet() ?: emptySet(),
        frequentTradeIds = yourFrequentTrades?.toSet() ?: emptySet(),
        absFundingRateIds = absFundingRates?.toSet() ?: emptySet(),
        hotTradingIds = hotTradings?.toSet() ?: emptySet(),
        categories = categories?.map { it.toVO() }?.toSet() ?: emptySet(),
        marketTrend1h = marketTrend1h?.toVO() ?: SortedSymbolsMarketTrendVO.empty,
        readFromCache = false,
    )
}

/**
 * A missing id or name becomes an empty string. isSelected always starts false and is left for
 * later selection state.
 */
internal fun SortedSymbolCategoryDto.toVO(): SortedSymbolsCategoryVO {
    return SortedSymbolsCategoryVO(
        id = id ?: "",
        name = name ?: "",
        volume24h = volume24h.toPrexNumber(PrexNumber.ZERO),
        avgPriceChangePct24h = avgPriceChangePct24h.toPrexNumber(PrexNumber.ZERO),
        marketCap = marketCap.toPrexNumber(PrexNumber.ZERO),
        isSelected = false,
    )
}

internal fun SortedSymbolsMarketTrendDto.toVO(): SortedSymbolsMarketTrendVO {
    return SortedSymbolsMarketTrendVO(
        up = up,
        down = down,
        neutral = neutral,
    )
}

package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.core.helpers.tti.AppStartTTIHelper
import com.fenrolix.core.repository.SymbolRepository

/**
 * Loads symbols from the repository, instruments the TTI helper,
 * and caches them when lazy loading is enabled.
 */
internal suspend fun loadSortedSymbols(
    productType: ProductType,
    appStartTTIHelper: AppStartTTIHelper,
    isLazyLoadingEnabled: Boolean,
    symbolRepository: SymbolRepository,
): Pair<ProductType, SortedSymbolsVO> {
    // Every product type other than perpetual swap, including any added later, is timed under the
    // spot API type.
    val type = when (productType) {
        ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> AppStartTTIHelper.ApiType.SymbolsPerp
        else -> AppStartTTIHelper.ApiType.SymbolsSpot
    }

    // The fetch runs inside the helper's wrapper, so the same API type keys both the timing and
    // the headers recorded below.
    val (vo, map) = appStartTTIHelper.wrapApiResponse(
        type,
        { fetchSymbolsWithHeaders(symbolRepository, productType) },
    )

    // Cache the fetched list only when lazy-loading is enabled.
    if (isLazyLoadingEnabled) {
        symbolRepository.setCachedSymbols(productType.name, vo)
    }

    appStartTTIHelper.setApiResponseHeaders(type, map)

    return productType to vo
}

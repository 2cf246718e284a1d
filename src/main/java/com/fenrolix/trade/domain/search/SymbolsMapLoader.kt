/*
 * Fetches the symbols for one product type, where null passes a null name, and returns them paired
 * with that type.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.core.repository.SymbolRepository
import kotlinx.coroutines.Deferred

internal suspend fun SymbolRepository.`SymbolsMapLoader`(
    type: ProductType?,
    isLazyLoadingEnabled: Deferred<Boolean>
): Pair<ProductType?, SortedSymbolsVO> {
    val symbols = getSymbols(type?.name)
    // Cache the fetched symbols only when lazy loading is enabled
    if (isLazyLoadingEnabled.await()) setCachedSymbols(type?.name, symbols)
    // The pair lets the caller turn all results into a map with toMap.
    return type to symbols
}

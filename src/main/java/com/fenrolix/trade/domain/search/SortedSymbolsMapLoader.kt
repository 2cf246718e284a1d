/*
 * Builds a map from every search product type to its sorted symbols. Each distinct product type is
 * loaded once, in parallel within the given scope, and all loads share one lazy-loading flag.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.core.repository.SymbolRepository
import com.fenrolix.trade.entities.SearchProductTypeVO
import com.fenrolix.trade.entities.getProductType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun SymbolRepository.`SortedSymbolsMapLoader`(
    coroutineScope: CoroutineScope,
    isLazyLoadingEnabled: Deferred<Boolean>
): Map<SearchProductTypeVO, SortedSymbolsVO> {
    val types = SearchProductTypeVO.entries
    // Several search types may share a product type, so duplicates are dropped to avoid fetching
    // twice.
    val productTypes = types.map { it.getProductType() }.distinct()
    val symbolsMap =
        productTypes.map { coroutineScope.async { `SymbolsMapLoader`(it, isLazyLoadingEnabled) } }
            .awaitAll().toMap()
    // A type with no loaded entry gets the empty value.
    return types.associateWith { symbolsMap[it.getProductType()] ?: SortedSymbolsVO.empty }
}

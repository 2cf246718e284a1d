/*
 * Pairs SortedSymbolsVO values, keyed by product type, with a flag for lazy loading.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.trade.entities.SearchProductTypeVO

/**
 * The map holds at most one SortedSymbolsVO for each SearchProductTypeVO.
 */
internal data class ResponseSearchPublicMetadataAction(
    val sortedSymbolsVOMap: Map<SearchProductTypeVO, SortedSymbolsVO>,
    val isLazyLoadingEnabled: Boolean,
) : SearchAction()

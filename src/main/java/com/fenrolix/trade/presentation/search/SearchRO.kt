/*
 * Builds the search page's render object from `SearchPageVO` through three factory hooks: a
 * readiness check, a placeholder builder and a full builder. The placeholder keeps the query while
 * the field and results stay empty.
 */
package com.fenrolix.trade.presentation.search

import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.core.base.BasePlaceHolderRO
import com.fenrolix.trade.entities.SearchPageVO

data class SearchRO(
    override val showPlaceHolder: Boolean,
    val query: String,
    val searchFieldRO: SearchFieldRO,
    val searchResultsRO: SearchResultsRO
): BasePlaceHolderRO {
    companion object Factory : BasePlaceHolderRO.Factory<SearchPageVO, SearchRO>() {
        override fun SearchPageVO.isNeedToShowPlaceHolder(): Boolean {
            // With lazy loading only the instrument map must be filled; otherwise an empty pSwap
            // map, an empty spot map or an empty sorted symbol list each shows the placeholder.
            return if (isLazyLoadingEnabled) {
                instrumentMap.isEmpty()
            } else {
                pSwapMap.isEmpty() || spotMap.isEmpty() || sortedSymbolsVO == SortedSymbolsVO.empty
            }
        }

        override fun SearchPageVO.placeholderRO(): SearchRO {
            return SearchRO(
                showPlaceHolder = true,
                query = query,
                searchFieldRO = SearchFieldRO.empty,
                searchResultsRO = SearchResultsRO.empty
            )
        }

        override fun SearchPageVO.createRO(): SearchRO {
            return SearchRO(
                showPlaceHolder = false,
                query = query,
                searchFieldRO = searchFieldRO(),
                searchResultsRO = resultRO()
            )
        }
    }
}

/*
 * Builds the search-result model: create filters the VO's currencies by its query and wraps the
 * matches, and the properties decide what the search page shows.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.selectAsset.SelectAssetVO
import com.fenrolix.core.base.ResourceProvider

data class SelectAssetSearchRO(
    val query: String,
    val result: List<SelectableCurrency>,
) {
    /**
     * Fixed at construction; false only when the query is empty.
     */
    val show = query.isNotEmpty()

    /**
     * Recomputed on each read: an empty query gives the search prompt text, any other query gives
     * the second string, whatever the result list holds.
     */
    val emptyPageText: String get() {
        return if (query.isEmpty()) {
            ResourceProvider.getString(R.string.Select_asset_r250401_Search_for_a_currency)
        } else {
            ResourceProvider.getString(R.string.Select_asset_r250401_Search_over_3800_cryptos_commodities_forex_more_for_currencies)
        }
    }

    companion object {
        fun create(vo: SelectAssetVO): SelectAssetSearchRO {
            val query = vo.query
            // A currency matches when the query occurs case-insensitively in its display name,
            // short name or any keyword, e.g. "bt" matches short name "BTC"; an empty query is
            // contained in every string, so it keeps every currency.
            val result = vo.selectableCurrency.filter { currency ->
                currency.displayName.contains(query, ignoreCase = true)
                    || currency.displayShortName.contains(query, ignoreCase = true)
                    || currency.keywords.any { it.contains(query, ignoreCase = true) }
            }.map { SelectableCurrency.create(it) }
            return SelectAssetSearchRO(
                query = query,
                result = result,
            )
        }
    }
}

/*
 * Immutable render state for the all-selections page. It holds the placeholder and refresh flags,
 * the tab strip, a listing banner, one symbol list per selection tab plus a category list, and the
 * page title.
 */
package com.fenrolix.trade.presentation.allSelection

import com.fenrolix.trade.presentation.allSelection.category.CategoryListTabRO
import com.fenrolix.trade.presentation.allSelection.symbol.SymbolListTabRO
import com.fenrolix.trade.presentation.component.listing.ListingBannerRO

internal data class AllSelectionsRO(
    val showPlaceHolder: Boolean,
    val isRefreshing: Boolean,
    val tabRO: TabRO,
    val listingBanner: ListingBannerRO,
    val favoritesTabRO: SymbolListTabRO,
    val allTabRO: SymbolListTabRO,
    val newListingsTabRO: SymbolListTabRO,
    val topMoversTabRO: SymbolListTabRO,
    val frequentlyTradedTabRO: SymbolListTabRO,
    val highVolumeTabRO: SymbolListTabRO,
    val highFundingFeesTabRO: SymbolListTabRO,
    val hotTradingPairsTabRO: SymbolListTabRO,
    val categoriesTabRO: CategoryListTabRO,
    val pageTitle: String,
)

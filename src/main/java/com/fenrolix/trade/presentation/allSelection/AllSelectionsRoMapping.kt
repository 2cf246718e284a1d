/*
 * Turns an AllSelectionsPageVO into the page's render state. The ro extension decides whether to
 * show the placeholder, builds the tab strip and listing banner, asks symbolListTabRO for one list
 * per SelectionType, builds the category list, and picks a title from the product type. The
 * JvmName annotation names the generated class AllSelectionsROKt.
 */
@file:JvmName("AllSelectionsROKt")

package com.fenrolix.trade.presentation.allSelection

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.trade.PriceChangeTimeFrame
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.trade.entities.AllSelectionsPageVO
import com.fenrolix.trade.presentation.allSelection.category.categoryListTabRO
import com.fenrolix.trade.presentation.allSelection.symbol.symbolListTabRO
import com.fenrolix.trade.presentation.component.listing.ro

internal fun AllSelectionsPageVO.ro() : AllSelectionsRO {
    // With lazy loading on, the placeholder shows while instrumentMap is empty. Otherwise it shows
    // when symbolSize is zero or negative, so a symbolSize of 0 gives true.
    val showPlaceHolder =
        if (isLazyLoadingEnabled) {
            instrumentMap.isEmpty()
        } else {
            symbolSize <= 0
        }

    val tabRo = tabRO(isLazyLoadingEnabled)

    val listingBannerRO = upcomingListingVO.ro()

    val favoritesTabRO = symbolListTabRO(productType, SelectionType.Favorites)

    val allTabRO = symbolListTabRO(
        productType,
        SelectionType.All
    )

    val newListingsTabRO = symbolListTabRO(
        productType,
        SelectionType.NewListings
    )

    // Top movers uses the time frame stored for that selection and falls back to one day when none
    // is stored.
    val topMoversTabRO = symbolListTabRO(
        productType,
        SelectionType.TopMovers,
        selectedPriceChangeTimeFrame[SelectionType.TopMovers] ?: PriceChangeTimeFrame.OneDay
    )

    val frequentlyTradedTabRO = symbolListTabRO(
        productType,
        SelectionType.FrequentlyTraded,
    )

    val highVolumeTabRO = symbolListTabRO(
        productType,
        SelectionType.HighVolume
    )

    val highFundingFeesTabRO = symbolListTabRO(
        productType,
        SelectionType.HighFundingRates
    )

    val hotTradingPairsTabRO = symbolListTabRO(
        productType,
        SelectionType.HotTradingPairs
    )

    val categoriesTabRO = categoryListTabRO()

    val title = productType.pageTitle()

    // isRefreshing always starts as false in this mapping.
    return AllSelectionsRO(
        showPlaceHolder = showPlaceHolder,
        isRefreshing = false,
        tabRO = tabRo,
        listingBanner = listingBannerRO,
        favoritesTabRO = favoritesTabRO,
        allTabRO = allTabRO,
        newListingsTabRO = newListingsTabRO,
        topMoversTabRO = topMoversTabRO,
        frequentlyTradedTabRO = frequentlyTradedTabRO,
        highVolumeTabRO = highVolumeTabRO,
        highFundingFeesTabRO = highFundingFeesTabRO,
        hotTradingPairsTabRO = hotTradingPairsTabRO,
        categoriesTabRO = categoriesTabRO,
        pageTitle = title,
    )
}

/**
 * Perpetual swap and spot get their own titles, and every other product type gets an empty title.
 */
private fun ProductType.pageTitle(): String {
    return when (this) {
        ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> "All perpetual selections"
        ProductType.PRODUCT_TYPE_SPOT -> "All spot selections"
        else -> ""
    }
}

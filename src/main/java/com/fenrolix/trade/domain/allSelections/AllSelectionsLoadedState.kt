/*
 * Holds the data loaded for all selections: live flows of pSwap and spot maps, streams of newly
 * listed pSwaps and spots, instrument metadata, sorting, favorites and device-specific user data.
 * The reducer builds it from defaults on init and then fills groups of fields through copy as each
 * response action arrives.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.android.entities.symbol.UpcomingListingVO
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.trade.entities.TradeSortingVO
import com.fenrolix.trade.entities.sorting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The initialSorting default is computed from initialSelectionType at construction, so a caller
 * that passes only a selection type gets matching sorting, with the product type fixed to invalid.
 */
data class AllSelectionsLoadedState(
    val pSwaps: Flow<PrexMutableMap<String, PSwapVO>> = emptyFlow(),
    val spots: Flow<PrexMutableMap<String, SpotVO>> = emptyFlow(),
    val newlyListedPSwap: Flow<PSwapVO> = emptyFlow(),
    val newlyListedSpot: Flow<SpotVO> = emptyFlow(),
    val instruments: Map<String, InstrumentVO> = emptyMap(),
    val sortedSymbolsVO: SortedSymbolsVO = SortedSymbolsVO.empty,
    val selections: List<SelectionType> = listOf(),
    val initialSelectionType: SelectionType = SelectionType.Favorites,
    val initialSorting: TradeSortingVO = initialSelectionType.sorting(ProductType.PRODUCT_TYPE_INVALID),
    val favorites: List<String> = listOf(),
    val upcomingListing: UpcomingListingVO = UpcomingListingVO.empty(),
    val productType: ProductType = ProductType.PRODUCT_TYPE_INVALID,
    val isLazyLoadingEnabled: Boolean = false,
    val deviceSpecificUserData: DeviceSpecificUserDataVO = DeviceSpecificUserDataVO.empty,
) : AllSelectionsState() {

    /**
     * True when any single source is missing: either flow still equal to emptyFlow(), no
     * instruments, or empty sorted symbols. Because the public-flow clear resets pSwaps to
     * emptyFlow(), this turns true again even though spots are kept.
     */
    val isEmpty: Boolean
        get() = this.pSwaps == emptyFlow<PrexMutableMap<String, PSwapVO>>()
                || this.spots == emptyFlow<PrexMutableMap<String, SpotVO>>()
                || this.instruments.isEmpty()
                || this.sortedSymbolsVO.isEmpty
}

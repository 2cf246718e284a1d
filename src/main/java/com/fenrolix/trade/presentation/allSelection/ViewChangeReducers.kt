/*
 * Holds a table of suspend reducers keyed by action or state class, each turning an incoming event
 * plus the current AllSelectionsPageVO into the next page value object. A caller picks the
 * function from changeReducers by the event's class and passes the event as Any along with the
 * current vo. Each reducer casts that argument to the class it is registered under, so calling one
 * with an event of another class throws ClassCastException. Most reducers replace a few fields
 * through copy, while the load and filter reducers also run the sort extensions from the entities
 * package.
 */
package com.fenrolix.trade.presentation.allSelection

import com.fenrolix.android.domain.domain.auth.LoggedInState
import com.fenrolix.android.domain.domain.auth.LogoutState
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.trade.domain.allSelections.AllSelectionFilterSelectedState
import com.fenrolix.trade.domain.allSelections.AllSelectionsFavoriteChangeState
import com.fenrolix.trade.domain.allSelections.AllSelectionsInitState
import com.fenrolix.trade.domain.allSelections.AllSelectionsLoadedState
import com.fenrolix.trade.domain.allSelections.AllSelectionsRefreshingState
import com.fenrolix.trade.entities.AllSelectionsPageVO
import com.fenrolix.trade.entities.applyCategorySort
import com.fenrolix.trade.entities.applyDefaultSort
import com.fenrolix.trade.entities.applySelectedTimeFrame
import com.fenrolix.trade.entities.applySymbolSort
import kotlin.reflect.KClass

object ViewChangeReducers {
    private val reducePSwapMap: suspend (Any, AllSelectionsPageVO) -> AllSelectionsPageVO = { action, vo ->
        val data = action as ViewChange.ChangePSwapMap
        vo.copy(pSwapMap = data.pSwapMap)
    }

    private val reduceSpotMap: suspend (Any, AllSelectionsPageVO) -> AllSelectionsPageVO = { action, vo ->
        val data = action as ViewChange.ChangeSpotMap
        vo.copy(spotMap = data.spotMap)
    }

    private val reduceSetProductType: suspend (Any, AllSelectionsPageVO) -> AllSelectionsPageVO = { action, vo ->
        val data = action as ViewChange.SetProductType
        vo.copy(productType = data.productType)
    }

    /**
     * Replaces the whole map with a single TopMovers entry, so time frames stored for any other
     * selection type are dropped.
     */
    private val reduceSetSelectedTimeFrameInTopMovers: suspend (Any, AllSelectionsPageVO) -> AllSelectionsPageVO = { action, vo ->
        val data = action as ViewChange.SetSelectedTimeFrameInTopMovers
        vo.copy(selectedPriceChangeTimeFrame = mapOf(SelectionType.TopMovers to data.timeFrame))
    }

    /**
     * Ignores both the event and the current state and resets the page to
     * AllSelectionsPageVO.empty.
     */
    private val reduceAllSelectionInitState: suspend (Any, AllSelectionsPageVO) -> AllSelectionsPageVO = { _, _ ->
        AllSelectionsPageVO.empty
    }

    private val reduceAllSelectionLoadedState: suspend (Any, AllSelectionsPageVO) -> AllSelectionsPageVO = { action, vo ->
        val data = action as AllSelectionsLoadedState
        if (data.isEmpty) {
            vo
        } else {
            // Each copy yields a new instance. The sort calls run last so they see the freshly
            // loaded instruments, with the default sort applied before the symbol sort for the
            // initial selection.
            vo
                .copy(instrumentMap = data.instruments)
                .copy(favoriteMap = data.favorites.associateWith { true })
                .copy(newlyListedPSwap = data.newlyListedPSwap)
                .copy(newlyListedSpot = data.newlyListedSpot)
                .copy(selections = data.selections)
                .copy(initialSelection = data.initialSelectionType)
                .copy(upcomingListingVO = data.upcomingListing)
                .copy(isRefreshing = false)
                .copy(productType = data.productType)
                .copy(isLazyLoadingEnabled = data.isLazyLoadingEnabled)
                .copy(
                    selectedPriceChangeTimeFrame = when (data.productType) {
                        // The TopMovers time frame comes from the per-product device data. For
                        // PRODUCT_TYPE_SPOT the result is a map of TopMovers to
                        // selectedPriceChangeTimeFrameInSpot, while any other product type keeps
                        // the previous map.
                        ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> mapOf(
                            SelectionType.TopMovers to data.deviceSpecificUserData.selectedPriceChangeTimeFrameInPerp,
                        )

                        ProductType.PRODUCT_TYPE_SPOT -> mapOf(
                            SelectionType.TopMovers to data.deviceSpecificUserData.selectedPriceChangeTimeFrameInSpot,
                        )

                        else -> vo.selectedPriceChangeTimeFrame
                    },
                )
                .applyDefaultSort(data.sortedSymbolsVO)
                .applySymbolSort(data.initialSelectionType, data.initialSorting)
        }
    }

    private val reduceFilterSelectedState: suspend (Any, AllSelectionsPageVO) -> AllSelectionsPageVO = { action, vo ->
        val data = action as AllSelectionFilterSelectedState
        when (data.selection) {
            // Categories is the only selection that uses the category sort; every other selection
            // type goes through the symbol sort.
            SelectionType.Categories -> vo.applyCategorySort(data.selection, data.sorting)
            else -> vo.applySymbolSort(data.selection, data.sorting)
        }
    }

    private val reduceFavoriteChangeState: suspend (Any, AllSelectionsPageVO) -> AllSelectionsPageVO = { action, vo ->
        val data = action as AllSelectionsFavoriteChangeState
        val newFavoriteMap = vo.favoriteMap.toMutableMap()
        newFavoriteMap[data.symbol] = data.favorite
        vo.copy(favoriteMap = newFavoriteMap)
    }

    /**
     * Sets isRefreshing to true; among these reducers only a non-empty loaded state sets it back
     * to false.
     */
    private val reduceRefreshingState: suspend (Any, AllSelectionsPageVO) -> AllSelectionsPageVO = { _, vo ->
        vo.copy(isRefreshing = true)
    }

    private val reduceScrolling: suspend (Any, AllSelectionsPageVO) -> AllSelectionsPageVO = { action, vo ->
        vo.copy(isScrolling = (action as ViewChange.ChangeScrolling).isScrolling)
    }

    private val reduceLoggedInState: suspend (Any, AllSelectionsPageVO) -> AllSelectionsPageVO = { action, vo ->
        val loggedInState = action as LoggedInState
        if (vo.selectedPriceChangeTimeFrame.isEmpty()) {
            vo
        } else {
            vo.applySelectedTimeFrame(SelectionType.TopMovers, loggedInState.deviceSpecificUserDataVO)
        }
    }

    private val reduceLogoutState: suspend (Any, AllSelectionsPageVO) -> AllSelectionsPageVO = { action, vo ->
        val logoutState = action as LogoutState
        if (vo.selectedPriceChangeTimeFrame.isEmpty()) {
            vo
        } else {
            // Logout applies the same TopMovers re-selection as login, using the device data that
            // the logout state carries.
            vo.applySelectedTimeFrame(SelectionType.TopMovers, logoutState.deviceSpecificUserDataVO)
        }
    }

    /**
     * Has one entry per handled event class; any event whose class has no key here has no reducer
     * in this table.
     */
    val changeReducers: Map<KClass<*>, suspend (Any, AllSelectionsPageVO) -> AllSelectionsPageVO> = mapOf(
        ViewChange.ChangePSwapMap::class to reducePSwapMap,
        ViewChange.ChangeSpotMap::class to reduceSpotMap,
        ViewChange.SetProductType::class to reduceSetProductType,
        ViewChange.SetSelectedTimeFrameInTopMovers::class to reduceSetSelectedTimeFrameInTopMovers,
        LoggedInState::class to reduceLoggedInState,
        LogoutState::class to reduceLogoutState,
        AllSelectionsInitState::class to reduceAllSelectionInitState,
        AllSelectionsLoadedState::class to reduceAllSelectionLoadedState,
        AllSelectionFilterSelectedState::class to reduceFilterSelectedState,
        AllSelectionsFavoriteChangeState::class to reduceFavoriteChangeState,
        AllSelectionsRefreshingState::class to reduceRefreshingState,
        ViewChange.ChangeScrolling::class to reduceScrolling,
    )
}

/*
 * Applies one change at a time to a ListingHubPageVO and returns a copy in which only that
 * change's fields are replaced. Each reducer receives the change as Any and casts it to one fixed
 * type. The reducer must therefore be chosen by the change's class through changeReducers, and a
 * mismatched pair throws ClassCastException.
 */
package com.fenrolix.android.prex.presentations.ui.listingHub

import com.fenrolix.trade.domain.listingHub.ListingHubLoadedState
import com.fenrolix.trade.entities.ListingHubPageVO
import kotlin.reflect.KClass

object ListingHubViewChangeReducers {
    /**
     * Replaces the whole map instead of merging entries into the existing one.
     */
    private val reducePSwap: suspend (Any, ListingHubPageVO) -> ListingHubPageVO = { change, vo ->
        vo.copy(pSwapMap = (change as ListingHubViewChanges.ChangePSwapMap).pSwapMap)
    }

    private val reduceSpot: suspend (Any, ListingHubPageVO) -> ListingHubPageVO = { change, vo ->
        vo.copy(spotMap = (change as ListingHubViewChanges.ChangeSpotMap).spotMap)
    }

    /**
     * Overwrites these six loaded fields together, while isRefreshing and the spot and PSwap maps
     * keep their previous values.
     */
    private val reduceListingHubLoadedState: suspend (Any, ListingHubPageVO) -> ListingHubPageVO = { change, vo ->
        val patch = change as ListingHubLoadedState
        vo.copy(
            instrumentMap = patch.instruments,
            newlyListedPSwap = patch.newlyListedPSwap,
            newlyListedSpot = patch.newlyListedSpot,
            upcomingListings = patch.upcomingListings,
            competitionVO = patch.competitionVO,
            launchAirdropsVO = patch.launchAirdrops,
        )
    }

    /**
     * Changes only the refresh flag and leaves the loaded data as it is.
     */
    private val changePullRefresh: suspend (Any, ListingHubPageVO) -> ListingHubPageVO = { change, vo ->
        vo.copy(isRefreshing = (change as ListingHubViewChanges.ChangePullRefresh).refreshing)
    }

    // Maps each change type to the reducer that applies it to the page state.
    val changeReducers: Map<KClass<*>, suspend (Any, ListingHubPageVO) -> ListingHubPageVO> = mapOf(
        ListingHubViewChanges.ChangePSwapMap::class to reducePSwap,
        ListingHubViewChanges.ChangeSpotMap::class to reduceSpot,
        ListingHubLoadedState::class to reduceListingHubLoadedState,
        ListingHubViewChanges.ChangePullRefresh::class to changePullRefresh,
    )
}

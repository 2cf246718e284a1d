/*
 * Turns search-page events into new search-page state: each event class is mapped to a suspend
 * reducer that takes the event as Any plus the current SearchPageVO and returns an updated copy. A
 * caller finds a reducer through changeReducers by the event's KClass. Each reducer then casts the
 * event to the class it is registered under, so a key paired with the wrong reducer fails with
 * ClassCastException. The product-type tabs depend on both login and regulation type. Login and
 * logout read the stored regulationType, and a regulation change reads whether userVO is empty, so
 * the tab list matches the same pair whichever event comes first.
 */
package com.fenrolix.trade.presentation.search

import com.fenrolix.android.domain.domain.auth.LoggedInState
import com.fenrolix.android.domain.domain.auth.LogoutState
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.trade.domain.search.SearchLoadedState
import com.fenrolix.trade.entities.SearchPageVO
import com.fenrolix.trade.entities.SearchProductTypeVO
import kotlin.reflect.KClass

object ViewChangeReducers {
    private val reducePSwapMap: suspend (Any, SearchPageVO) -> SearchPageVO = { change, state ->
        state.copy(pSwapMap = (change as ViewChange.ChangePSwapMap).pSwapMap)
    }
    private val reduceSpotMap: suspend (Any, SearchPageVO) -> SearchPageVO = { change, state ->
        state.copy(spotMap = (change as ViewChange.ChangeSpotMap).spotMap)
    }
    private val reducePositionMap: suspend (Any, SearchPageVO) -> SearchPageVO = { change, state ->
        state.copy(positionMap = (change as ViewChange.ChangePositionMap).positionMap)
    }
    /**
     * The sorted symbol list is picked for the tab selected when loading finishes, and it falls
     * back to SortedSymbolsVO.empty when the loaded map has no entry for that tab.
     */
    private val reduceSearchLoadedState: suspend (Any, SearchPageVO) -> SearchPageVO =
        { change, state ->
            val change = change as SearchLoadedState
            state.copy(
                instrumentMap = change.instruments,
                sortedSymbolsVO = change.sortedSymbolsVOMap[state.selectProductType] ?: SortedSymbolsVO.empty,
                isLazyLoadingEnabled = change.isLazyLoadingEnabled,
                favoriteMap = change.favoritesVO.favoriteMap,
                recentSearchSymbols = change.recentSearchSymbols,
            )
        }
    private val reduceLoggedInState: suspend (Any, SearchPageVO) -> SearchPageVO = { change, state ->
        val change = change as LoggedInState
        val entries = if (state.regulationType.isSpotOnlyRegulation()) {
            SearchProductTypeVO.loggedInSpotOnlyEntries
        } else {
            SearchProductTypeVO.loggedInEntries
        }
        state.copy(
            availableProductType = entries,
            userVO = change.user
        )
    }
    /**
     * The event itself is ignored. Resetting userVO to the empty user is what reduceRegulationType
     * later checks through userVO.isEmpty to choose the logged-out tab lists.
     */
    private val reduceLoggedOutState: suspend (Any, SearchPageVO) -> SearchPageVO = { _, state ->
        val entries = if (state.regulationType.isSpotOnlyRegulation()) {
            SearchProductTypeVO.loggedOutSpotOnlyEntries
        } else {
            SearchProductTypeVO.loggedOutEntries
        }
        state.copy(
            availableProductType = entries,
            userVO = UserVO.emptyUser()
        )
    }
    private val reduceQueryChange: suspend (Any, SearchPageVO) -> SearchPageVO = { change, state ->
        state.copy(query = (change as ViewChange.QueryChange).query)
    }
    private val reduceTabChange: suspend (Any, SearchPageVO) -> SearchPageVO = { change, state ->
        state.copy(selectProductType = (change as ViewChange.TabChange).tab)
    }
    /**
     * The new symbol goes to the front, and distinct keeps the first occurrence, so a repeat
     * search moves the symbol up instead of duplicating it. For example, with [B, C], selecting C
     * gives [C, B, C] and then [C, B].
     */
    private val reduceSearchItemSelected: suspend (Any, SearchPageVO) -> SearchPageVO =
        { change, state ->
            val symbol = (change as ViewChange.SearchItemSelected).symbol
            val newRecentSearchSymbols = state.recentSearchSymbols
                .toMutableList().apply {
                    add(0, symbol)
                }.distinct()
            state.copy(
                // keep at most 12 recent searches
                recentSearchSymbols = if (newRecentSearchSymbols.size > 12) {
                    newRecentSearchSymbols.dropLast(1)
                } else {
                    newRecentSearchSymbols
                }
            )
        }
    private val reduceClearRecentSearchHistory: suspend (Any, SearchPageVO) -> SearchPageVO =
        { _, state ->
            state.copy(recentSearchSymbols = emptyList())
        }
    /**
     * The map is copied before the put, so the map held by the previous state is not modified. put
     * replaces any earlier flag for the same symbol.
     */
    private val reduceClickFavorite: suspend (Any, SearchPageVO) -> SearchPageVO = { change, state ->
        val change = change as ViewChange.ChangeFavorite
        val newFavoriteMap = state.favoriteMap.toMutableMap().apply {
            put(change.symbol, change.favorite)
        }
        state.copy(favoriteMap = newFavoriteMap)
    }
    /**
     * Picks one of four tab lists from two inputs: whether the new regulation is spot-only and
     * whether the user is logged out.
     */
    private val reduceRegulationType: suspend (Any, SearchPageVO) -> SearchPageVO =
        { change, state ->
            val change = change as ViewChange.ChangeRegulationType
            val loggedOut = state.userVO.isEmpty
            val entries = if (change.regulationType.isSpotOnlyRegulation()) {
                if (loggedOut) SearchProductTypeVO.loggedOutSpotOnlyEntries else SearchProductTypeVO.loggedInSpotOnlyEntries
            } else {
                if (loggedOut) SearchProductTypeVO.loggedOutEntries else SearchProductTypeVO.loggedInEntries
            }
            val regulationType = change.regulationType
            state.copy(
                regulationType = regulationType,
                availableProductType = entries,
            )
        }

    /**
     * Keys are exact KClass values, so a lookup with a subclass's KClass finds no entry. Each
     * event type has one reducer here.
     */
    val changeReducers = mapOf<KClass<*>, suspend (Any, SearchPageVO) -> SearchPageVO>(
        ViewChange.ChangePSwapMap::class to reducePSwapMap,
        ViewChange.ChangeSpotMap::class to reduceSpotMap,
        ViewChange.ChangePositionMap::class to reducePositionMap,
        SearchLoadedState::class to reduceSearchLoadedState,
        LoggedInState::class to reduceLoggedInState,
        LogoutState::class to reduceLoggedOutState,
        ViewChange.QueryChange::class to reduceQueryChange,
        ViewChange.TabChange::class to reduceTabChange,
        ViewChange.SearchItemSelected::class to reduceSearchItemSelected,
        ViewChange.ClearRecentSearchHistory::class to reduceClearRecentSearchHistory,
        ViewChange.ChangeFavorite::class to reduceClickFavorite,
        ViewChange.ChangeRegulationType::class to reduceRegulationType,
    )
}

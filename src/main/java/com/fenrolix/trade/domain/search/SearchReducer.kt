/*
 * Turns each search action into the next SearchState through a table of suspend reducer functions
 * keyed by action class. Every reducer first checks the action's runtime type. On a match it
 * either starts a fresh loaded state (initialize) or copies new flows, lists or metadata into the
 * current loaded state. On a mismatch it prints a message and returns the state unchanged. Updates
 * go through the private update extension, so they only take effect once the state is already a
 * SearchLoadedState.
 */
package com.fenrolix.trade.domain.search

import kotlinx.coroutines.flow.emptyFlow
import kotlin.reflect.KClass

object SearchReducer {
    /**
     * Initialize drops whatever the current state holds and starts from SearchLoadedState's
     * default values; no other reducer here can turn a state that is not loaded into a loaded one.
     */
    private val reduceInitAction: suspend (SearchState, SearchAction) -> SearchState = { state, action ->
        if (action is SearchInitializeAction) SearchLoadedState()
        else {
            // A mismatch only happens when a reducer is invoked with a different action than its
            // map key names; the state passes through untouched.
            println("Action type mismatch ${action} is not ${SearchInitializeAction::class.simpleName}")
            state
        }
    }

    private val reduceResponseSearchPublicFlowAction: suspend (SearchState, SearchAction) -> SearchState =
        { state,
            action,
            ->
            if (action is ResponseSearchPublicFlowAction) {
                // Both public flows are replaced together from one response; copy keeps every
                // other field of the loaded state as it was.
                state.update { it.copy( pSwaps = action.pSwaps , spots =  action.spots ) }
            }
            else {
                println("Action type mismatch ${action} is not ${ResponseSearchPublicFlowAction::class.simpleName}")
                state
            }
        }

    private val reduceResponseSearchPrivateFlowAction: suspend (SearchState, SearchAction) -> SearchState =
        { state,
            action,
            ->
            if (action is ResponseSearchPrivateFlowAction) {
                state.update { it.copy( positions = action.positions  ) }
            }
            else {
                println("Action type mismatch ${action} is not ${ResponseSearchPrivateFlowAction::class.simpleName}")
                state
            }
        }

    private val reduceClearSearchPublicFlowAction: suspend (SearchState, SearchAction) -> SearchState =
        { state,
            action,
            ->
            if (action is ClearSearchPublicFlowAction) {
                // Clearing sets emptyFlow rather than null, so collectors get a flow that
                // completes without emitting instead of a missing value.
                state.update { it.copy( pSwaps = emptyFlow() , spots =  emptyFlow() ) }
            }
            else {
                println("Action type mismatch ${action} is not ${ClearSearchPublicFlowAction::class.simpleName}")
                state
            }
        }

    private val reduceClearSearchPrivateFlowAction: suspend (SearchState, SearchAction) -> SearchState =
        { state,
            action,
            ->
            if (action is ClearSearchPrivateFlowAction) {
                // Only positions is reset here; the public flows, instruments and metadata are
                // kept.
                state.update { it.copy( positions = emptyFlow() ) }
            }
            else {
                println("Action type mismatch ${action} is not ${ClearSearchPrivateFlowAction::class.simpleName}")
                state
            }
        }

    private val reduceResponseSearchPublicInstrumentsAction: suspend (SearchState, SearchAction) -> SearchState =
        { state,
            action,
            ->
            if (action is ResponseSearchPublicInstrumentsAction) {
                state.update { it.copy( instruments = action.instruments ) }
            }
            else {
                println("Action type mismatch ${action} is not ${ResponseSearchPublicInstrumentsAction::class.simpleName}")
                state
            }
        }

    private val reduceResponseSearchPublicMetadataAction: suspend (SearchState, SearchAction) -> SearchState =
        { state,
            action,
            ->
            if (action is ResponseSearchPublicMetadataAction) {
                // The symbol map and the lazy-loading flag arrive in one action and are written
                // together, so the state never pairs a new map with an old flag.
                state.update { it.copy( sortedSymbolsVOMap = action.sortedSymbolsVOMap, isLazyLoadingEnabled = action.isLazyLoadingEnabled ) }
            }
            else {
                println("Action type mismatch ${action} is not ${ResponseSearchPublicMetadataAction::class.simpleName}")
                state
            }
        }

    private val reduceResponseSearchPrivateMetadataAction: suspend (SearchState, SearchAction) -> SearchState =
        { state,
            action,
            ->
            if (action is ResponseSearchPrivateMetadataAction) {
                // Recent searches and favorites are both overwritten by this one response, even if
                // either is empty.
                state.update { it.copy(
                    recentSearchSymbols = action.recentSearchSymbols,
                    favoritesVO = action.favoritesVO
                ) }
            }
            else {
                println("Action type mismatch ${action} is not ${ResponseSearchPrivateMetadataAction::class.simpleName}")
                state
            }
        }

    private val reduceClearRecentHistoryAction: suspend (SearchState, SearchAction) -> SearchState =
        { state,
            action,
            ->
            if (action is ClearRecentHistoryAction) {
                // Only the recent list is emptied; favoritesVO stays as it was.
                state.update { it.copy( recentSearchSymbols = emptyList() ) }
            }
            else {
                println("Action type mismatch ${action} is not ${ClearRecentHistoryAction::class.simpleName}")
                state
            }
        }

    /**
     * Lookup by an action's exact KClass: a subclass of one of these nine action classes has a
     * different KClass and finds no entry.
     */
    val actionReducers: Map<KClass<*>, suspend (SearchState, SearchAction) -> SearchState> =
        mapOf(
            SearchInitializeAction::class to reduceInitAction,
            ResponseSearchPublicFlowAction::class to reduceResponseSearchPublicFlowAction,
            ResponseSearchPrivateFlowAction::class to reduceResponseSearchPrivateFlowAction,
            ClearSearchPublicFlowAction::class to reduceClearSearchPublicFlowAction,
            ClearSearchPrivateFlowAction::class to reduceClearSearchPrivateFlowAction,
            ResponseSearchPublicInstrumentsAction::class to reduceResponseSearchPublicInstrumentsAction,
            ResponseSearchPublicMetadataAction::class to reduceResponseSearchPublicMetadataAction,
            ResponseSearchPrivateMetadataAction::class to reduceResponseSearchPrivateMetadataAction,
            ClearRecentHistoryAction::class to reduceClearRecentHistoryAction
        )

    // Applies the transform only to a loaded state; any other state is returned unchanged.
    private fun SearchState.update(
        transform : (SearchLoadedState) -> SearchLoadedState
    ): SearchState {
        // For example, a ResponseSearchPublicFlowAction that arrives before SearchInitializeAction
        // reaches this line with a state that is not loaded, so its pSwaps and spots are dropped.
        return if(this is SearchLoadedState) transform(this) else this
    }
}

/*
 * Folds all-selections actions into the state. Response actions copy their fields into the loaded
 * state, while filter, favorite-change and refresh actions wrap the loaded state in a result
 * state. Every such update goes through the private update helper, which first unwraps any result
 * state, so a wrapper lasts for one action only. Clear and init replace the state outright.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer
import kotlinx.coroutines.flow.emptyFlow

class AllSelectionsReducer : Reducer<AllSelectionsState> {
    override fun reduce(state: AllSelectionsState, action: Action): AllSelectionsState {
        // Starts as the incoming state, so actions of another kind, or all-selections actions
        // matching no branch, return it unchanged.
        var baseState = state

        if (action is AllSelectionsAction) {
            when (action) {
                is ResponseAllSelectionsPublicFlowAction -> baseState = baseState.update { loadedState->
                    loadedState.copy(
                        pSwaps = action.pSwaps,
                        spots = action.spots,
                        newlyListedPSwap = action.newlyAddedPSwap,
                        newlyListedSpot = action.newlyAddedSpot,
                    )
                }
                is ClearAllSelectionsPublicFlowAction -> baseState = baseState.update { loadedState ->
                    loadedState.copy(
                        pSwaps = emptyFlow(),
                        newlyListedPSwap = emptyFlow(),
                    )
                }
                is ResponseAllSelectionsPublicMetadataAction -> baseState = baseState.update { loadedState ->
                    loadedState.copy(
                        instruments = action.instruments,
                        sortedSymbolsVO = action.sortedSymbolsVO,
                        selections = action.selections,
                        initialSelectionType = action.initSelection,
                        initialSorting = action.initSorting,
                        productType = action.productType,
                        isLazyLoadingEnabled = action.isLazyLoadingEnabled,
                        deviceSpecificUserData = action.deviceSpecificUserData,
                    )
                }
                is ResponseAllSelectionsPrivateMetadataAction -> baseState =
                    baseState.update { loadedState ->
                        loadedState.copy(favorites = action.favorites.favorites)
                    }

                is ResponseAllSelectionsUpcomingListingAction -> baseState =
                    baseState.update { loadedState ->
                        loadedState.copy(upcomingListing = action.upcomingListing)
                    }

                is AllSelectionsSelectFilterAction -> baseState =
                    baseState.update { loadedState ->
                        AllSelectionFilterSelectedState(
                            selection = action.selection,
                            sorting = action.sorting,
                            baseState = loadedState
                        )
                    }

                is ResponseAllSelectionsFavoriteChangeAction -> baseState =
                    baseState.update { loadedState ->
                        AllSelectionsFavoriteChangeState(
                            symbol = action.symbol,
                            favorite = action.favorite,
                            baseState = loadedState
                        )
                    }

                // Clear and init ignore the current state: clear returns the init object, and init
                // returns a loaded state built entirely from defaults, dropping flows, metadata
                // and favorites.
                AllSelectionsClearAction -> baseState = AllSelectionsInitState
                AllSelectionsInitAction -> baseState = AllSelectionsLoadedState()
                is AllSelectionsRefreshAction -> baseState =
                    baseState.update { loadedState ->
                        AllSelectionsRefreshingState(
                            baseState = loadedState
                        )
                    }

                else -> {}
            }
        }

        return baseState
    }

    // Applies the callback to the loaded state, or to the base state of an action result; other states pass through.
    private fun AllSelectionsState.update(callback: (AllSelectionsLoadedState) -> AllSelectionsState): AllSelectionsState {
        // States of any other kind are returned as is, so the action has no effect on them.
        return when (this) {
            is AllSelectionsLoadedState -> {
                callback(this)
            }

            is AllSelectionActionResultState -> {
                // Example: after a filter action the state is AllSelectionFilterSelectedState
                // wrapping loaded state L. A private metadata response then copies favorites into
                // L and returns a plain loaded state, so the filter wrapper is gone.
                callback(this.baseState)
            }

            else -> this
        }
    }
}

/*
 * Maps asset-selection actions to new SelectAssetState values. Init resets the state, and a
 * success action builds a loaded state. A query action changes only the search text, and only once
 * data is loaded.
 */
package com.fenrolix.android.domain.domain.selectAsset

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class SelectAssetReducer : Reducer<SelectAssetState> {
    override fun reduce(state: SelectAssetState, action: Action): SelectAssetState {
        // Actions of any other type return the very same state instance.
        if (action !is SelectAssetAction) { return state }
        when (action) {
            is SelectAssetInitAction -> {
                return SelectAssetInitState
            }
            is RequestSelectableAssetSuccessAction -> {
                // Each new load resets searchQuery to empty, so text typed against earlier data is
                // dropped.
                return SelectAssetLoadedState(
                    type = action.type,
                    currencyMap = action.currencyMap,
                    walletMap = action.walletMap,
                    excludeCurrencies = action.excludeCurrencies,
                    recommendedCurrencies = action.recommendedCurrencies,
                    aprByCurrency = action.aprByCurrency,
                    searchQuery = "",
                    actionOriginViewModelHashCode = action.actionOriginViewModelHashCode
                )
            }
            is QuerySelectAssetAction -> {
                // A query that arrives before loading, for example in SelectAssetInitState, is
                // ignored and falls through to return the unchanged state.
                if (state is SelectAssetLoadedState) {
                    return state.copy(searchQuery = action.query)
                }
            }
            else -> {}
        }
        return state
    }
}

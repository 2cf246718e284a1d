/*
 * Pipes each NavigateState found in every store emission to the view model, and drops any state
 * equal to the one just passed on.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.prex.presentations.base.BaseViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

internal suspend fun BaseViewModel.collectNavigateStates() {
    // An emission that holds no NavigateState adds nothing to the stream.
    store.stateEmitter
        .flatMapMerge { appState ->
            appState.navigateStateFlow()
        }
        .distinctUntilChanged(NavigateStateComparator)
        .collect(NavigateStateCollector(this))
}

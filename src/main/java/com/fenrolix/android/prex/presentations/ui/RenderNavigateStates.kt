/*
 * Splits each global state from store.stateEmitter into its NavigateState entries, drops any entry
 * equal to the one just before it, then logs and renders the rest.
 */
package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.domain.domain.navigation.NavigateState
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

suspend fun BaseViewModel.renderNavigateStates() {
    // Duplicates are checked only against the previous item, so entries A, B arriving in two
    // successive states are all rendered, four calls in total.
    store.stateEmitter
        .flatMapMerge { globalState ->
            globalState.states.filterIsInstance<NavigateState>().asFlow()
        }
        .distinctUntilChanged { old, new ->
            old == new
        }
        .collect {
            PrexLog.v("[collectState] on:${Thread.currentThread().name} render $it")
            render(it)
        }
}

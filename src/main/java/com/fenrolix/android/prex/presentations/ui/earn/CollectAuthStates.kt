/*
 * Mirrors collectAppVersionStates for AuthState: each one in an emitted states list is rendered
 * unless equal to the one rendered before.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

suspend fun BaseViewModel.collectAuthStates() {
    // Two equal AuthStates next to each other in one states list also collapse into a single
    // render.
    store.stateEmitter.flatMapMerge { appState ->
        appState.states.filterIsInstance<AuthState>().asFlow()
    }.distinctUntilChanged { old, new -> old == new }.collect { state ->
        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
        render(state)
    }
}

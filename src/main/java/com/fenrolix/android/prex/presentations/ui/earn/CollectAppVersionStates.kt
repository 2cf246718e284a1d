/*
 * Renders each AppVersionState pulled from the store's emitted app states, skipping one equal to
 * the state before it, and suspends while stateEmitter keeps emitting.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import com.fenrolix.android.domain.domain.global.AppVersionState
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

suspend fun BaseViewModel.collectAppVersionStates() {
    // Emissions with no AppVersionState in states add nothing to the stream.
    store.stateEmitter.flatMapMerge { appState ->
        appState.states.filterIsInstance<AppVersionState>().asFlow()
    }.distinctUntilChanged { old, new -> old == new }.collect { state ->
        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
        render(state)
    }
}

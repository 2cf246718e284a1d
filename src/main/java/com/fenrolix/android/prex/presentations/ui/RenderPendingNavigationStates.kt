/*
 * Streams the PendingNavigationState entries out of every app state from store.stateEmitter,
 * renders each one, and skips it when it equals the entry rendered just before.
 */
package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.domain.domain.global.PendingNavigationState
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

suspend fun BaseViewModel.renderPendingNavigationStates() {
    // An app state without such entries adds nothing to the stream, so render is not called for
    // it.
    store.stateEmitter
        .flatMapMerge { appState ->
            appState.states.filterIsInstance<PendingNavigationState>().asFlow()
        }.distinctUntilChanged { old, new ->
            old == new
        }.collect {
            PrexLog.v("[collectState] on:${Thread.currentThread().name} render $it")
            render(it)
        }
}

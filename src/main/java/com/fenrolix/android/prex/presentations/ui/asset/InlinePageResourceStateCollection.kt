/*
 * Keeps the view model rendering page resource states: every AppState from the store emitter is
 * expanded into its PageResourceState entries, these are merged into one stream, and each one is
 * logged and rendered. The call suspends for as long as the emitter keeps running.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.domain.domain.pageResources.PageResourceState
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.core.domain.AppState
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun BaseViewModel.collectPageResourceStatesInline() {
    store.stateEmitter
        .flatMapMerge { appState: AppState ->
            appState.states.filterIsInstance<PageResourceState>().asFlow()
        }.distinctUntilChanged { old, new ->
            old == new
        }
        .collect { state ->
            PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
            render(state)
        }
}

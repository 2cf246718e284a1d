/*
 * Expands each app state with collectStatesTransform, merges the resulting flows, drops
 * consecutive items that StateEquality deems equal, and logs and renders the rest.
 */
package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

/**
 * Star projections let this run on a BaseViewModel with any type arguments.
 */
suspend fun BaseViewModel<*, *>.renderStates() {
    store.stateEmitter
        .flatMapMerge(transform = { appState -> collectStatesTransform(appState) })
        .distinctUntilChanged(StateEquality)
        .collect {
            PrexLog.v("[collectState] on:${Thread.currentThread().name} render $it")
            render(it)
        }
}

/*
 * Flattens the NudgeState entries of every app state from store.stateEmitter, skips an entry equal
 * to the one just emitted, and logs each remaining one with the current thread name before render.
 */
package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.domain.domain.nudge.NudgeState
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

suspend fun BaseViewModel.renderNudgeStates() {
    // The collect below suspends the caller until stateEmitter completes or the coroutine is
    // cancelled.
    store.stateEmitter
        .flatMapMerge { appState ->
            appState.states.filterIsInstance<NudgeState>().asFlow()
        }
        .distinctUntilChanged { old, new ->
            old == new
        }
        .collect {
            PrexLog.v("[collectState] on:${Thread.currentThread().name} render $it")
            render(it)
        }
}

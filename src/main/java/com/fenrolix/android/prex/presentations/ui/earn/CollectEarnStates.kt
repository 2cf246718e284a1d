/*
 * Extracts the EarnState values from each app state the store emits and renders them through the
 * view model, suspending until the store's emitter completes.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import com.fenrolix.android.domain.domain.earn.EarnState
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

// Renders every distinct EarnState found in the store's app states.
internal suspend inline fun collectEarnStates(viewModel: BaseViewModel) {
    viewModel.store.stateEmitter
        .flatMapMerge { appState ->
            appState.states
                .filterIsInstance<EarnState>()
                .asFlow()
        }
        .distinctUntilChanged(areEquivalent = { old, new -> old == new })
        .collect { state ->
            PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
            viewModel.render(state)
        }
}

/*
 * Pulls each ChallengeState out of every app state the store emits, merges them into one stream
 * and passes each one to the view model's render, skipping repeats.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import com.fenrolix.android.domain.domain.challenge.ChallengeState
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

// Renders every distinct ChallengeState found in the store's app states.
internal suspend inline fun collectChallengeStates(viewModel: BaseViewModel) {
    viewModel.store.stateEmitter
        .flatMapMerge { appState ->
            appState.states
                .filterIsInstance<ChallengeState>()
                .asFlow()
        }
        .distinctUntilChanged(areEquivalent = { old, new -> old == new })
        .collect { state ->
            PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
            viewModel.render(state)
        }
}

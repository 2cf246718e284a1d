/*
 * Suspends while the store's state emitter is collected, rendering each auth state from each
 * AppState unless it equals the one rendered just before.
 */
package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.prex.presentations.base.BaseViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

internal suspend fun collectAuthStates(viewModel: BaseViewModel) {
    viewModel.store.stateEmitter
        .flatMapMerge { authStateFlow(it) }
        .distinctUntilChanged(areEquivalent = AuthStateEquality)
        .collect(AuthStateRenderCollector(viewModel = viewModel))
}

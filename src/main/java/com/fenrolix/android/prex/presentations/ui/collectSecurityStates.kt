/*
 * Suspends while collecting the store's emitter and rendering the security states found in each
 * AppState.
 */
package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.prex.presentations.base.BaseViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

/**
 * flatMapMerge is a preview flow API, so it needs this opt-in.
 */
@OptIn(kotlinx.coroutines.FlowPreview::class)
internal suspend fun collectSecurityStates(viewModel: BaseViewModel) {
    // With security states [A, A, B] where the two A values are equal, render sees A then B.
    viewModel.store.stateEmitter
        .flatMapMerge { securityStateFlow(it) }
        .distinctUntilChanged(areEquivalent = SecurityStateEquality)
        .collect(SecurityStateRenderCollector(viewModel = viewModel))
}

/*
 * Collects the store's state stream, expands each AppState into its AuthState entries, drops
 * repeats equal to the previous one, and renders each that remains.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.prex.presentations.base.BaseViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

/**
 * Suspends for as long as the state stream keeps emitting, so it belongs in a cancellable scope.
 */
internal suspend fun BaseViewModel.collectAuthStates() {
    this.store
        .stateEmitter
        .flatMapMerge(transform = ::authStateFlow)
        .distinctUntilChanged(AuthStateEquality)
        .collect(AuthStateCollector(this))
}

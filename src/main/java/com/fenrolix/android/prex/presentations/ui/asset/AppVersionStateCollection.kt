/*
 * Collects the store's state stream, expands each AppState into its AppVersionState entries, drops
 * repeats equal to the previous one, and renders each that remains.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.prex.presentations.base.BaseViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

/**
 * Suspends for as long as the state stream keeps emitting, so the caller must launch it in a scope
 * it can cancel.
 */
internal suspend fun BaseViewModel.collectAppVersionStates() {
    this.store
        .stateEmitter
        .flatMapMerge(transform = ::appVersionStateFlow)
        .distinctUntilChanged(AppVersionStateEquality)
        .collect(AppVersionStateCollector(this))
}

/*
 * Maps each store state through mainBaseContentStateFlow, merges the resulting flows, skips
 * consecutive values that MainViewModelInitializeCollectState8Equivalence deems equal, and hands
 * the rest to MainViewModelInitializeCollectState8Collector.
 */
package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.prex.presentations.base.BaseViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

private suspend fun BaseViewModel.initializeCollectState8() = store.stateEmitter
    .flatMapMerge { appState -> mainBaseContentStateFlow(appState) }
    .distinctUntilChanged(MainViewModelInitializeCollectState8Equivalence)
    .collect(MainViewModelInitializeCollectState8Collector(this))

package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.prex.presentations.base.BaseViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun BaseViewModel.collectPageResourceStates() {
    // Same pipeline as collectPageResourceStatesInline, built from named parts, with rendering done by
    // AssetViewModelStateCollector.
    store.stateEmitter
        .flatMapMerge(transform = ::pageResourceStates)
        .distinctUntilChanged(stateEquivalence)
        .collect(AssetViewModelStateCollector(this))
}

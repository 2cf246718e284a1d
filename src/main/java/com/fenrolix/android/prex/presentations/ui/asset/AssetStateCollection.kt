package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.prex.presentations.base.BaseViewModel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

/**
 * Each app state is split into its AssetState entries, and consecutive equal
 * entries render only once.
 */
suspend fun BaseViewModel.collectAssetStates() {
    store.stateEmitter
        .flatMapMerge { appState ->
            assetStateFlow(appState)
        }
        .distinctUntilChanged(AssetStateEquality)
        .collect(
            AssetStateCollector(this)
        )
}

/*
 * Renders every AdjustAssetState entry carried by the store's emitted app states, and skips an
 * entry equal to the one rendered just before it.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.prex.presentations.base.BaseViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

suspend fun BaseViewModel.collectAdjustAssetStates() {
    store.stateEmitter
        .flatMapMerge(transform = ::adjustAssetStates)
        .distinctUntilChanged(AdjustAssetStateEquality)
        .collect(AdjustAssetStateCollector(this))
}

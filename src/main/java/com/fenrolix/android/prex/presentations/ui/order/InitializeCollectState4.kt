/*
 * Feeds the propertyState() flow of each store emission to a CollectState4Collector for this view
 * model, and skips items that CollectState4Comparator treats as equal to the previous one.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.prex.presentations.base.BaseViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

internal suspend fun BaseViewModel.initializeCollectState4() {
    store.stateEmitter
        .flatMapMerge { appState ->
            appState.propertyState()
        }
        .distinctUntilChanged(CollectState4Comparator)
        .collect(CollectState4Collector(this))
}

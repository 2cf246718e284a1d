/*
 * Pipes each FeedState found in every store emission to the view model, and drops any state equal
 * to the one just passed on.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.prex.presentations.base.BaseViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

internal suspend fun BaseViewModel.collectFeedStates() {
    store.stateEmitter
        .flatMapMerge { appState ->
            appState.feedStateFlow()
        }
        .distinctUntilChanged(FeedStateComparator)
        .collect(FeedStateCollector(this))
}

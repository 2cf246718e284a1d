/*
 * Pipes each MyPageState found in every store emission to the view model, and drops any state
 * equal to the one just passed on.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.prex.presentations.base.BaseViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

internal suspend fun BaseViewModel.collectMyPageStates() {
    // Suspends the calling coroutine until store.stateEmitter completes or the coroutine is
    // cancelled.
    store.stateEmitter
        .flatMapMerge { appState ->
            appState.myPageStateFlow()
        }
        .distinctUntilChanged(MyPageStateComparator)
        .collect(MyPageStateCollector(this))
}

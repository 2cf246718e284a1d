/*
 * Renders the MyPageState entries of each app state the store emits, and drops an entry equal to
 * the one rendered just before.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.prex.presentations.base.BaseViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

suspend fun BaseViewModel.collectMyPageStates() {
    store.stateEmitter
        .flatMapMerge(transform = ::myPageStates)
        .distinctUntilChanged(MyPageStateEquality)
        .collect(MyPageStateCollector(this))
}

/*
 * Renders each InstantFlipState from the store's emitted state lists, filtering each list
 * separately and merging the results; several matching entries in one list are passed on in list
 * order.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.domain.domain.adjustasset.InstantFlipState
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

suspend fun BaseViewModel.collectInstantFlipStates() {
    store
        .stateEmitter
        .flatMapMerge {
            it.states.filterIsInstance<InstantFlipState>().asFlow()
        }.distinctUntilChanged { old, new ->
            old == new
        }.collect {
            PrexLog.v("[collectState] on:${Thread.currentThread().name} render $it")
            render(it)
        }
}

/*
 * Renders close states pushed through the store. Each emission's states list is cut down to its
 * CloseState entries, those entries are merged into one flow, and consecutive equal values are
 * dropped before render.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.order.domain.close.CloseState
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

internal suspend fun BaseViewModel.collectCloseStates() {
    store.stateEmitter
        .flatMapMerge {
            // Any state type other than CloseState is discarded here, so render only ever sees
            // close states.
            it.states.filterIsInstance<CloseState>().asFlow()
        }
        .distinctUntilChanged { old, new -> old == new }
        .collect {
            PrexLog.v("[collectState] on:${Thread.currentThread().name} render $it")
            // Because of the equality check above, an unchanged close state is not rendered twice
            // in a row.
            render(it)
        }
}

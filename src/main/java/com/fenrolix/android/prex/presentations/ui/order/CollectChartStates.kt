/*
 * Renders each ChartState pulled from the store's emitted state lists, dropping any state equal to
 * the one rendered just before it.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.chart.domain.ChartState
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

suspend fun BaseViewModel.collectChartStates() {
    store
        .stateEmitter
        .flatMapMerge {
            it.states.filterIsInstance<ChartState>().asFlow()
        }.distinctUntilChanged { old, new ->
            old == new
        }.collect {
            PrexLog.v("[collectState] on:${Thread.currentThread().name} render $it")
            // Two equal ChartStates in a row, even from separate emissions, reach render only
            // once.
            render(it)
        }
}

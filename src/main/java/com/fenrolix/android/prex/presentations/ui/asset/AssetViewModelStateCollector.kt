/*
 * Renders each State it receives on the given BaseViewModel, first writing a verbose log with the
 * current thread name and the value.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.FlowCollector

internal class AssetViewModelStateCollector(
    private val viewModel: BaseViewModel,
) : FlowCollector<State> {
    override suspend fun emit(value: State) {
        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $value")
        // Rendering happens on whatever thread runs the collection, which the log line records.
        viewModel.render(value)
    }
}

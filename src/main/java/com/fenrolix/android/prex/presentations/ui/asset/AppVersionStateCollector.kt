/*
 * Logs each state that survives the filtering pipeline at verbose level, together with the current
 * thread name, then hands it to the view model to render.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.FlowCollector

internal class AppVersionStateCollector constructor(
    private val viewModel: BaseViewModel
): FlowCollector<State> {
    override suspend fun emit(value: State) {
        PrexLog.v("[collectState] on:${Thread.currentThread().name} render ${value}")
        // Runs on whichever thread the collecting coroutine uses; the log line above records that
        // thread.
        viewModel.render(value)
    }
}

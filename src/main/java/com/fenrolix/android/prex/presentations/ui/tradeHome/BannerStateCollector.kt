/*
 * Last stage of the banner pipeline: logs each banner state with the thread it arrived on, then
 * passes it to the view model's render.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.FlowCollector

internal class BannerStateCollector(private val viewModel: BaseViewModel) : FlowCollector<State> {

    override suspend fun emit(state: State) {
        // Render runs on the collector's thread, so the log records it for each distinct state.
        val executedThreadName = Thread.currentThread().name
        PrexLog.v("[collectState] on:$executedThreadName render $state")
        viewModel.render(state)
    }
}

/*
 * Final stage of the app-version pipeline: logs each arriving state with the collecting thread's
 * name, then hands it to the view model to render.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.FlowCollector

internal class AppVersionStateCollector(private val viewModel: BaseViewModel) : FlowCollector<State> {

    override suspend fun emit(value: State) {
        // The thread name is logged because render runs on whichever thread is collecting the
        // flow.
        val executedThreadName = Thread.currentThread().name
        PrexLog.v("[collectState] on:$executedThreadName render ${value}")
        viewModel.render(value)
    }
}

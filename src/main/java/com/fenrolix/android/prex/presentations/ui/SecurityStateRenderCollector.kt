/*
 * Receives each security state that passes the pipeline, logs it verbosely with the current
 * thread's name, and then calls the view model's render with it.
 */
package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.FlowCollector

internal class SecurityStateRenderCollector(private val viewModel: BaseViewModel) : FlowCollector<State> {
    override suspend fun emit(value: State) {
        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $value")
        viewModel.render(value)
    }
}

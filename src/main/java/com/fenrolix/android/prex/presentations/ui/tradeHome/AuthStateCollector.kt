/*
 * Last stage of the auth pipeline: each auth state that gets this far is logged along with the
 * current thread name and then rendered by the view model.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.FlowCollector

internal class AuthStateCollector(private val viewModel: BaseViewModel) : FlowCollector<State> {

    override suspend fun emit(state: State) {
        // Called once per value left after distinctUntilChanged; the log shows which thread did
        // the rendering.
        val executedThreadName = Thread.currentThread().name
        PrexLog.v("[collectState] on:$executedThreadName render $state")
        viewModel.render(state)
    }
}

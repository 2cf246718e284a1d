/*
 * Final stage of collectFeedStates: logs each state with the current thread name, then has the
 * view model render it.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.FlowCollector

internal class FeedStateCollector(private val model: BaseViewModel) : FlowCollector<State> {
    override suspend fun emit(value: State) {
        // emit runs in the collecting coroutine's context, so this logs that coroutine's thread.
        PrexLog.v("[collectState] on:${Thread.currentThread().name} render ${value}")
        //hand the state over to the view model.
        model.render(value)
    }
}

/*
 * Final collector for collectMyPageStates: each MyPageState that reaches it is logged at verbose
 * level and then rendered by the view model.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.FlowCollector

internal class MyPageStateCollector(
    private val model: BaseViewModel,
) : FlowCollector<State> {
    override suspend fun emit(value: State) {
        // Here name resolves to the current thread's name, which the log line records.
        with(Thread.currentThread()) {
            PrexLog.v("[collectState] on:${name} render ${value}")
            model.render(value)
        }
    }
}

/*
 * Final stage of PageResourceStateCollection: logs the current thread name at verbose level, then
 * passes each state unchanged to the view model's render.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.FlowCollector

class PageResourceStateCollector(
    val model: BaseViewModel
) : FlowCollector<State> {
    override suspend fun emit(value: State) {
        val threadName = Thread.currentThread().name
        PrexLog.v("[collectState] on:$threadName render $value")
        model.render(value)
    }
}

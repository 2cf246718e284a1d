/*
 * Final stage of the snapshot spec update pipeline: each State that passes the equality filter is
 * logged with the current thread name, then passed to the view model's render.
 */
package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.FlowCollector

internal class SnapshotSpecUpdateStateRenderCollector(private val model: BaseViewModel) : FlowCollector<State> {
    override suspend fun emit(value: State) {
        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $value")
        model.render(value)
    }
}

/*
 * Passes on only the RequestFollowingAction items of an upstream action flow, in upstream order,
 * and drops every other action.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RequestFollowingFilterFlow(private val upstream: Flow<Action>) : Flow<RequestFollowingAction> {
    override suspend fun collect(collector: FlowCollector<RequestFollowingAction>) = upstream.collect {
        if (it is RequestFollowingAction) collector.emit(it)
    }
}

/*
 * Narrows an upstream action flow to its RequestUserProfileAction items, emitting each match in
 * arrival order; every other action is dropped.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RequestUserProfileFilterFlow(private val upstream: Flow<Action>) : Flow<RequestUserProfileAction> {
    override suspend fun collect(collector: FlowCollector<RequestUserProfileAction>) = upstream.collect {
        if (it is RequestUserProfileAction) collector.emit(it)
    }
}

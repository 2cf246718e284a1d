/*
 * Narrows a flow of actions to RequestIterableTokenSuccessAction values. It collects upstream
 * through RequestIterableTokenSuccessFilter, which drops every other value.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestIterableTokenSuccessFiltered(private val upstream: Flow<Action>) : Flow<RequestIterableTokenSuccessAction> {
    override suspend fun collect(collector: FlowCollector<RequestIterableTokenSuccessAction>) {
        upstream.collect(RequestIterableTokenSuccessFilter(collector))
    }
}

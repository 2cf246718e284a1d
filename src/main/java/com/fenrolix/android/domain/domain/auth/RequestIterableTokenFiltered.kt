/*
 * Narrows a flow of actions to RequestIterableTokenAction values. It collects upstream through
 * RequestIterableTokenFilter, which drops every other value.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestIterableTokenFiltered(private val upstream: Flow<Action>) : Flow<RequestIterableTokenAction> {
    override suspend fun collect(collector: FlowCollector<RequestIterableTokenAction>) {
        upstream.collect(RequestIterableTokenFilter(collector))
    }
}

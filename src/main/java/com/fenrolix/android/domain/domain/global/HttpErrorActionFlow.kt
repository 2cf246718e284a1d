/*
 * Wraps an upstream action flow so each emitted action passes through HttpErrorActionFilter before
 * reaching the downstream collector.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HttpErrorActionFlow(private val upstream: Flow<Action>) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(HttpErrorActionFilter(collector))
    }
}

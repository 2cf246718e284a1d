/*
 * Cold Flow that, on each collect, subscribes to upstream through the user block info filtering
 * collector.
 */
package com.fenrolix.android.domain.domain.auth

internal class AuthActionProcessorUserBlockInfoFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<Any?>,
) : kotlinx.coroutines.flow.Flow<Any?> {
    
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        upstream.collect(AuthActionProcessorUserBlockInfoCollector(collector))
    }
}

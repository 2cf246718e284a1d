/*
 * Flow view of an action stream that, when collected, hands upstream an OAuthCloseFilterCollector
 * so only close actions reach the caller's collector.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OAuthCloseTransformFlow(
    private val upstream: Flow<Action>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(
            OAuthCloseFilterCollector(
                downstream = collector,
            )
        )
    }
}

/*
 * Flow view of an action stream that, when collected, wraps the caller's collector in an
 * OAuthTokenErrorFilterCollector so only token error actions get through.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OAuthTokenErrorTransformFlow(
    private val upstream: Flow<Action>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(
            OAuthTokenErrorFilterCollector(
                downstream = collector,
            )
        )
    }
}

/*
 * Collector that forwards only ResponseOAuthTokenErrorAction values downstream and drops all other
 * actions without error.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal class OAuthTokenErrorFilterCollector(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        if (value is ResponseOAuthTokenErrorAction) {
            downstream.emit(value)
        }
    }
}

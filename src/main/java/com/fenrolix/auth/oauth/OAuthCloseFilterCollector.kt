/*
 * Collector that forwards only OAuthCloseAction values downstream and drops every other action
 * without error.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal class OAuthCloseFilterCollector(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        if (value is OAuthCloseAction) {
            downstream.emit(value)
        }
    }
}

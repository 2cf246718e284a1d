/*
 * Wraps a collector so that only LoginActionForAlreadyCreatedSession values reach it, and drops
 * every other action.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

class LoginForAlreadyCreatedSessionFilter(
    private val downstream: FlowCollector<Action?>
): FlowCollector<Action?> {
    override suspend fun emit(value: Action?) {
        // The is check also rejects null, so null values are dropped as well.
        if (value is LoginActionForAlreadyCreatedSession) {
            downstream.emit(value)
        }
    }
}

/*
 * Wraps a collector so that only MfaOpenAction values pass through, and drops every other action.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

class MfaOpenActionFilter(
    private val downstream: FlowCollector<Action?>
): FlowCollector<Action?> {
    override suspend fun emit(value: Action?) {
        // A null value fails this check and is dropped.
        if (value is MfaOpenAction) {
            downstream.emit(value)
        }
    }

}

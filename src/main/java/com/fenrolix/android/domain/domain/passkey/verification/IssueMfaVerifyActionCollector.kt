/*
 * Adapts a typed collector so it can collect a stream of any Action, checking each value's type at
 * runtime and dropping the rest.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

// Passes on only actions of this type.
class IssueMfaVerifyActionCollector(
    private val downstream: FlowCollector<IssueMfaVerifyForMfaScopePurposeAction>
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        // The is check smart-casts value, so no explicit cast is needed.
        if (value is IssueMfaVerifyForMfaScopePurposeAction) {
            downstream.emit(value)
        }
    }
}

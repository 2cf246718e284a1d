/*
 * Forwards each emitted AuthFailureHandleAction to the wrapped collector and discards every other
 * action type.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class AuthFailureFilterCollector(
    private val collector: FlowCollector<Action>,
): FlowCollector<Action> {

    override suspend fun emit(value: Action) {
        // The empty else branch is what drops non-matching actions, so nothing reaches downstream
        // for them.
        when (value) {
            is AuthFailureHandleAction -> collector.emit(value)
            else -> {}
        }
    }
}

/*
 * Forwards only ClickRegisterTOTPOrSMSAction values to the wrapped collector, in arrival order,
 * and drops every other action without emitting anything.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal class ClickRegisterFilterCollector<T>(val collector: FlowCollector<Action>) :
    FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        if (value is ClickRegisterTOTPOrSMSAction) {
            collector.emit(value)
        }
    }
}

/*
 * Forwards only OpenTfaPageForPassKeyVerifyAlternativeAction values to the wrapped collector and
 * drops every other action, keeping the order of those it passes on.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal class OpenTfaPageFilterCollector<T>(val collector: FlowCollector<Action>) :
    FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        if (value is OpenTfaPageForPassKeyVerifyAlternativeAction) {
            collector.emit(value)
        }
    }
}

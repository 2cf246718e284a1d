/*
 * Forwards only TOTPVerifyAction values to the wrapped collector; any other action is dropped and
 * never reaches it.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class TotpVerifyActionFilter(private val collector: FlowCollector<TOTPVerifyAction>) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        if (value is TOTPVerifyAction) {
            collector.emit(value)
        }
    }
}

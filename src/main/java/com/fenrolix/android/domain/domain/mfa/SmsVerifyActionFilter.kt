/*
 * Wraps a downstream collector and forwards only SmsVerifyAction values from a stream of Action,
 * silently dropping every other action.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class SmsVerifyActionFilter<T>(
    private val collector: FlowCollector<SmsVerifyAction>,
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        // The smart cast after this check lets the narrower collector accept the value without an
        // explicit cast.
        if (value is SmsVerifyAction) {
            collector.emit(value)
        }
    }
}

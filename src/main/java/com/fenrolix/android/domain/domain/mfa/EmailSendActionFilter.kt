/*
 * Wraps a downstream collector and forwards only EmailSendAction values from a stream of Action,
 * silently dropping every other action.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class EmailSendActionFilter<T>(
    private val collector: FlowCollector<EmailSendAction>,
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        // The smart cast after this check lets the narrower collector accept the value without an
        // explicit cast.
        if (value is EmailSendAction) {
            collector.emit(value)
        }
    }
}

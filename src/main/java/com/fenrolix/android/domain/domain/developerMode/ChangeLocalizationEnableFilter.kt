/*
 * Forwards only ChangeLocalizationEnableAction values to the wrapped collector; every other Action
 * is dropped silently, with no error.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class ChangeLocalizationEnableFilter(
    private val collector: FlowCollector<ChangeLocalizationEnableAction>
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        if (value is ChangeLocalizationEnableAction) {
            collector.emit(value)
        }
    }
}

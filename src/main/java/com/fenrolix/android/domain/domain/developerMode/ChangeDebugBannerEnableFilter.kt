/*
 * Forwards only ChangeDebugBannerEnableAction values to the wrapped collector; every other Action
 * is dropped silently, with no error.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class ChangeDebugBannerEnableFilter(
    private val collector: FlowCollector<ChangeDebugBannerEnableAction>
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        if (value is ChangeDebugBannerEnableAction) {
            collector.emit(value)
        }
    }
}

/*
 * A collector that passes RequestTradeConfirmSettingsAction values on to the wrapped collector and
 * drops every other action, just as MyPageClickNicknameFilter does.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class RequestTradeConfirmSettingsFilter(
    private val collector: FlowCollector<RequestTradeConfirmSettingsAction>
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        if (value is RequestTradeConfirmSettingsAction) {
            collector.emit(value)
        }
    }
}

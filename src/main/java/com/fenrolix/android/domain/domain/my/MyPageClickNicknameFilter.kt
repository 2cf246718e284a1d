/*
 * A collector that passes MyPageClickNicknameAction values on to the wrapped collector and drops
 * every other action type.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class MyPageClickNicknameFilter(
    private val collector: FlowCollector<MyPageClickNicknameAction>
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        if (value is MyPageClickNicknameAction) {
            collector.emit(value)
        }
    }
}

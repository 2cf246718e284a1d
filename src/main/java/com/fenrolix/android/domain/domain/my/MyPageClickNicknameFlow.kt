/*
 * Runs clickNicknameCollector with the processor and the action inside a cold flow. An exception
 * raised there goes to handleUncaughtAction, and the flow completes instead of failing.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun MyPageActionProcessor.clickNicknameActionFlow(action: MyPageClickNicknameAction): Flow<Action> {
    return flow {
        clickNicknameCollector(this@clickNicknameActionFlow, action)
    }.catch { e ->
        handleUncaughtAction(e, action)
    }
}

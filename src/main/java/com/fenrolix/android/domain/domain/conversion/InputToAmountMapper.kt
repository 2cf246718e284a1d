/*
 * Turns one InputToAmountAction into a cold flow whose output comes from inputToAmount; a failure
 * is printed rather than thrown.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * InputToAmountTransformer 개별 타입 매핑
 */
internal class InputToAmountMapper {
    fun map(action: Action): Flow<Action> {
        // Smart-casts action for the rest of the method; a different action type throws
        // ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        action as InputToAmountAction

        // The catch handler does not rethrow, so a failure ends only this action's flow.
        return flow<Action> {
            inputToAmount(action)
        }.catch { e -> InputToAmountErrorHandler(action).handle(e) }
    }
}

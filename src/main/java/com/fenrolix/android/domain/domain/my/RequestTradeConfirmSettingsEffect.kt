/*
 * Turns a RequestTradeConfirmSettingsAction into a cold flow of follow-up actions, which the
 * processor emits through the flow's collector. Any exception thrown upstream goes to the error
 * handler, so the flow ends quietly instead of failing.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class RequestTradeConfirmSettingsEffect(
    private val myPageActionProcessor: MyPageActionProcessor,
) {
    operator fun invoke(rawAction: Action): Flow<Action> {
        // The cast runs when invoke is called, before any flow is built, so any other action type
        // throws a ClassCastException right away.
        val action = rawAction as RequestTradeConfirmSettingsAction
        val errorHandler = RequestTradeConfirmSettingsErrorHandler(rawAction)

        return flow<Action> {
            myPageActionProcessor.requestTradeConfirmSettings(action, this)
        }.catch {
            with(errorHandler) { handle(it) }
        }
    }
}

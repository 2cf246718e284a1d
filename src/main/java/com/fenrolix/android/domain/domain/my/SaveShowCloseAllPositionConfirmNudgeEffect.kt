/*
 * Turns a SaveShowCloseAllPositionConfirmNudgeAction into a cold flow. The processor emits result
 * actions into it, and the error handler catches upstream exceptions, so collectors see completion
 * rather than a failure.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SaveShowCloseAllPositionConfirmNudgeEffect(
    private val myPageActionProcessor: MyPageActionProcessor,
){
    operator fun invoke(rawAction: Action): Flow<Action> {
        // A wrong action type fails here at call time, not when the flow is collected.
        val action = rawAction as SaveShowCloseAllPositionConfirmNudgeAction
        val errorHandler = SaveShowCloseAllPositionConfirmNudgeErrorHandler(rawAction)

        return flow<Action> {
            myPageActionProcessor.saveShowCloseAllPositionConfirmNudge(action, this)
        }.catch {
            with(errorHandler) { handle(it) }
        }
    }
}

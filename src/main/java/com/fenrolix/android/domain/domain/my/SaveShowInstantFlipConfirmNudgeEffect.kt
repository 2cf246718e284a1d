/*
 * Turns a SaveShowInstantFlipConfirmNudgeAction into a cold flow filled by the processor. The
 * error handler takes any upstream exception, so collectors see normal completion.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SaveShowInstantFlipConfirmNudgeEffect(
    private val myPageActionProcessor: MyPageActionProcessor,
) {
    operator fun invoke(rawAction: Action): Flow<Action> {
        // This cast throws immediately for any other action type, before the flow exists.
        val action = rawAction as SaveShowInstantFlipConfirmNudgeAction
        val errorHandler = SaveShowInstantFlipConfirmNudgeErrorHandler(rawAction)

        return flow<Action> {
            myPageActionProcessor.saveShowInstantFlipConfirmNudge(action, this)
        }.catch {
            with(errorHandler) { handle(it) }
        }
    }
}

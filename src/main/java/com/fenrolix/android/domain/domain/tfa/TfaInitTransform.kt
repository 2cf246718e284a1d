/*
 * Wraps the processor's TFA init flow with the shared tfaInitCatch handler and then a logging
 * catch. Unlike the SMS transforms, it has no separate HTTP error stage.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

// Turns a single TfaInitAction into its result flow and logs any uncaught error.
class TfaInitTransform(private val processor: TfaActionProcessor) :
    suspend (Action) -> Flow<Action> {
    override suspend fun invoke(action: Action): Flow<Action> {
        // Any action that is not a TfaInitAction fails this cast with ClassCastException.
        val tfaInitAction = action as TfaInitAction
        return tfaInitAction.tfaInitFlow(processor = processor)
            .catchAndHandleError(catch = tfaInitCatch())
            .catch { throwable ->
                val msg = "[Redux] Uncaught exception: $throwable while processing $action"
                println(msg)
            }
    }
}

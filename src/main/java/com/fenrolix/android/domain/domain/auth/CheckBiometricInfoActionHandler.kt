/*
 * Turns a CheckBiometricInfoAction into a cold flow that emits biometric info through the
 * processor, wrapped in three layers of error handling.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class CheckBiometricInfoActionHandler(private val processor: AuthActionProcessor) : (Action) -> Flow<Action> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(action: Action): Flow<Action> {
        // The result is unused. The line only checks the type and throws ClassCastException for
        // any other action.
        action as CheckBiometricInfoAction
        val flow = flow<Action> { emitBiometricInfo(processor) }
        // Layers apply inner to outer: HTTP errors go to their handler first, then any other
        // Throwable, then the final catch prints whatever escapes both.
        val intercepted = with(processor) { flow.catchHttpError { handleCheckBiometricInfoHttpError(it) } }
            .catchAndHandleError<Throwable> { handleCheckBiometricInfoError(it) }
        return intercepted.catch { error ->
            println("[Redux] Uncaught exception: $error while processing $action")
        }
    }
}

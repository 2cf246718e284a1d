/*
 * Builds the flow for a biometrics or passkey register action. The processor's register step emits
 * the actions. HTTP errors, then any other throwables, go to the processor's handlers, and
 * whatever still escapes is printed with the action.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class BiometricsRegisterTransformer(private val processor: AuthActionProcessor) : (Action) -> Flow<Action> {
    override fun invoke(action: Action): Flow<Action> {
        return with(processor) {
            // A wrong action type makes this cast fail on collection, inside the flow, so the
            // handlers below see it.
            flow<Action> { registerBiometricsOrPassKey(processor, action as BiometricsOrPassKeyRegisterAction) }
                .catchHttpError { handleBiometricsRegisterHttpError(processor, it) }
                .catchAndHandleError<Throwable> { handleBiometricsRegisterThrowable(processor, it) }
                .catch {
                    BiometricsRegisterErrorHandler(action).invoke(it)
                }
        }
    }
}

/*
 * Maps a RegisterBiometricAction to a cold flow built by emitRegisterBiometric. HTTP errors go to
 * handleRegisterBiometricError, and anything reaching the last catch is printed.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class RegisterBiometricLambda(private val processor: MyPageActionProcessor) {
    operator fun invoke(action: Action): Flow<Action> {
        // The cast runs eagerly, so a wrong action type fails before collection.
        val registerBiometricAction = action as RegisterBiometricAction
        // catchHttpError is a member extension of HttpErrorHandler, implemented by the processor
        return with(processor) {
            flow<Action> { emitRegisterBiometric(processor, registerBiometricAction) }
                .catchHttpError { handleRegisterBiometricError(it) }
                .catch { RegisterBiometricErrorHandler(action).handle(it) }
        }
    }
}

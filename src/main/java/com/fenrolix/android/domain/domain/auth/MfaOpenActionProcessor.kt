/*
 * Runs the passkey-or-two-factor open handler for an MfaOpenAction with the auth processor's
 * dependencies. HTTP errors go to handlePassKeyOpenError, other throwables go to
 * logPassKeyOpenThrowable, and a final catch prints whatever is left.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class MfaOpenActionProcessor(
    private val processor: AuthActionProcessor
) {
    fun process(action: Action): Flow<Action> {
        // The cast runs before any flow is built, so another action type throws from process
        // itself, outside every catch below.
        action as MfaOpenAction
        return with(processor) {
            flow<Action> { handlePassKeyOrTfaOpen(passKeyHelper, webAuthnRepository, mfaRepository, encryptedSharedPreferences, action) }
                .catchHttpError { e -> handlePassKeyOpenError(processor, messageHandler, e) }
        }
            .catchAndHandleThrowable { e -> logPassKeyOpenThrowable(e) }
            .catch { e ->
                MfaOpenActionErrorLogger(action).log(e)
            }
    }
}

/*
 * Turns one RequestUserKycStatusAction into the actions produced by the processor's KYC status
 * routine, and handles failures in layers.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.android.kotlinRedux.catchError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class KycStatusActionTransformer(private val processor: AuthActionProcessor) : (Action) -> Flow<Action> {
    override fun invoke(action: Action): Flow<Action> {
        // The cast runs in invoke, outside the flow, so for any other action type it throws before
        // the catch operators below exist.
        action as RequestUserKycStatusAction

        return with(processor) {
            // The handlers are ordered: HTTP errors are handled first, then any other Throwable,
            // and a last catch prints whatever still escapes.
            flow<Action> { userKycStatusFlow(userRepository, action, this) }
                .catchHttpError { error -> logHttpKycStatusError(error) }
                .catchAndHandleError<Throwable> { logKycStatusError(it) }
                .catch { e -> println("[Redux] Uncaught exception: $e while processing $action") }
        }
    }
}

/*
 * Turns a sign-up init action into a cold action flow: SignUpInitFlow emits into it, and failures
 * go first to the processor's catchHttpError handler, then to a Throwable handler.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class SignUpInitEffect(
    private val processor: AuthActionProcessor,
) {
    internal operator fun invoke(action: Action): Flow<Action> {
        // The action must be a SignUpInitAction; any other type fails the cast.
        action as SignUpInitAction
        // Inside with(processor), catchHttpError is resolved on the processor; the trailing catch
        // sees only what both handlers let escape, and just prints it.
        return with(processor) {
            flow<Action> { SignUpInitFlow(processor = processor)(this) }
                .catchHttpError { SignUpInitHttpErrorHandler()(this, it) }
                .catchAndHandleError<Throwable> { SignUpInitThrowableHandler()(this, it) }
        }
            .catch { error ->
                println("[Redux] Uncaught exception: $error while processing $action")
            }
    }
}

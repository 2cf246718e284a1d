/*
 * Turns one action into a flow that runs AuthFailureEmitter with the processor, sends thrown
 * errors to AuthFailureErrorHandler through catchAndHandleError, and logs whatever still escapes.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class AuthFailureHandler(
    private val processor: AuthActionProcessor,
) {

    /**
     * The cast to AuthFailureHandleAction runs inside the flow builder, so a wrong action type
     * throws during collection, upstream of both error operators.
     */
    operator fun invoke(action: Action): Flow<Action> =
        flow<Action> { AuthFailureEmitter(processor = processor, handleAction = action as AuthFailureHandleAction)(this) }
            .catchAndHandleError<Throwable> { AuthFailureErrorHandler()(this, it) }
            .catch { e -> AuthFailureErrorLogger(action).log(e) }
}

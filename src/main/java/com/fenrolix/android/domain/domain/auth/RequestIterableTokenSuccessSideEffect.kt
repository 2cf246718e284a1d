/*
 * Handles a RequestIterableTokenSuccessAction by passing pushHelper's login function to
 * loginPushHelper inside a cold flow. Unlike the other side effects here, it has no HTTP or
 * Throwable handlers; one catch prints every exception.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class RequestIterableTokenSuccessSideEffect(private val processor: AuthActionProcessor) {
    operator fun invoke(action: Action): Flow<Action> {
        // A cast to the wrong type throws at invoke time.
        return (action as RequestIterableTokenSuccessAction).let {
            // processor.pushHelper is read only when the flow is collected.
            flow<Action> { loginPushHelper(processor.pushHelper::login, action) }
                .catch {
                    with(RequestIterableTokenSuccessErrorLogger(action)) {
                        invoke(it)
                    }
                }
        }
    }
}

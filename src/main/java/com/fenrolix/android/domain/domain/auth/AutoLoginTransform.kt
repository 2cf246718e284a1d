/*
 * Turns a RequestAutoLoginAction into a cold action flow fed by autoLogin. catchHttpError sees
 * exceptions before the general Throwable handler, finishAutoLogin runs on completion, and a last
 * catch prints whatever still escapes.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

internal fun AuthActionProcessor.autoLoginTransform(action: Action): Flow<Action> {
    // A wrong action type throws here, outside every catch operator.
    val requestAction = action as RequestAutoLoginAction
    return flow<Action> { autoLogin(requestAction, this@autoLoginTransform) }
        .catchHttpError { handleAutoLoginHttpError(it) }
        .catchAndHandleError<Throwable> { handleAutoLoginError(it) }
        .onCompletion { finishAutoLogin(this@autoLoginTransform, it) }
        .catch { println("[Redux] Uncaught exception: $it while processing $action") }
}

/*
 * Turns a CheckAuthCookiesExistAction into a cold flow that runs the cookie check and passes its
 * failures through two error stages in turn.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class CheckAuthCookiesExistTransformer(
    private val processor: AuthActionProcessor,
) {
    fun transform(action: Action): Flow<Action> {
        // Unchecked cast: any other Action type throws ClassCastException here, when transform is
        // called, before any flow is returned.
        action as CheckAuthCookiesExistAction

        // The final catch sees whatever escapes the first handler, including exceptions thrown
        // inside it, and only logs them, so the flow then completes without emitting more.
        return flow<Action> { emitLogoutStateIfNoAuthCookies(processor) }
            .catchAndHandleThrowable { handleCheckBeforeLogoutError(it) }
            .catch { e -> ReduxExceptionLogger(action)(this, e) }
    }

}

/*
 * Emits a logout-state update only when the cookie helper reports no auth cookies; otherwise the
 * collector receives nothing.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitLogoutStateIfNoAuthCookies(processor: AuthActionProcessor) {
    if (!processor.cookieHelper.containAuthCookies()) {
        emit(UpdateLogoutStateToAuthCookieNotExistAction)
    }
}

/*
 * Handles any throwable from the token request in the same way as the agreement-data counterpart:
 * it logs a warning, then emits OAuthCloseAction.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class RequestOAuthTokenExceptionCollector {
    suspend operator fun invoke(
        collector: FlowCollector<Action>,
        e: Throwable,
    ) {
        Logger.w("Auth", "requestOAuthToken exception ${e.message}")
        collector.emit(OAuthCloseAction)
    }
}

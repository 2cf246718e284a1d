/*
 * Handles errors from the login page launch; the class logs each uncaught exception to standard
 * output along with the action being processed.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.loginPageLaunchedErrorHandler(e: Throwable) {
}

internal class LoginPageLaunchedErrorHandler(private val action: Action) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}

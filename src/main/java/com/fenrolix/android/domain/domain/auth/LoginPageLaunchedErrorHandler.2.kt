package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action

internal class LoginPageLaunchedErrorHandler(private val action: Action) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Logs and returns, so the surrounding catch emits no value and ends the flow.
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}

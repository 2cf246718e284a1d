package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal class LoginWithCaptchaHandler(
    private val processor: AuthActionProcessor,
) {

    operator fun invoke(action: Action): Flow<Action> {
        // The cast throws for any other action type, at invoke time before the flow exists, so the
        // catch below cannot intercept it.
        action as RequestLoginWithCaptchaAction

        // The login request is handed over as a suspend lambda and run by processLoginResult
        return processor.processLoginResult(
            loginInfo = action as LoginInfo,
            invokeLogin = { loginWithCaptchaRequest(processor, action) }
        ).catch { e -> println("[Redux] Uncaught exception: $e while processing $action") }
    }
}

/*
 * Turns a RequestLoginAction into a login-result flow that calls requestLogin through
 * authRepository, and prints any exception left uncaught.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.catch

internal fun AuthActionProcessor.requestLoginTransform(
    action: Action,
) =
    (action as RequestLoginAction).let { requestLoginAction ->
        requestLoginAction
            .let { loginInfo ->

                processLoginResult(
                    loginInfo = requestLoginAction as LoginInfo,
                    requireMFAFlow = requestLoginAction.requireMFAFlow
                ) {
                    // The requireMFAFlow flag is taken from the same action and passed to
                    // processLoginResult.
                    requestLogin(authRepository, requestLoginAction)
                }
            }
            .catch { uncaughtExceptionError ->
                println("[Redux] Uncaught exception: $uncaughtExceptionError while processing $action")
            }
    }

/*
 * Builds the Redux effect flow for a user info request. A cold flow runs the processor's
 * userInfoFlow with the typed action. Failures then pass through handlers ordered from
 * HttpResponseException down to Throwable, and a final catch prints what is left.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.android.kotlinRedux.catchError

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class AuthActionProcessorUserInfoHandler(
    private val processor: AuthActionProcessor,
) {
    fun handle(
        action: Action,
    ): Flow<Action> {
        // A wrong type throws ClassCastException right away; otherwise the smart cast lets the
        // typed action reach userInfoFlow.
        action as RequestUserInfoAction

        return with(processor) {
            flow<Action> {
                // Nothing runs until the returned flow is collected.
                userInfoFlow(userRepository, action, this)
            }
            .catchError<HttpResponseException> {
                isUnauthorizedUserInfo(it)
            }
            .catchHttpError { response ->
                logUserInfoHttpError(response)
            }
            .catchAndHandleError<Throwable> {
                // The last catch sees only exceptions left after this point, and the flow then
                // completes without emitting.
                logUserInfoError(it)
            }
            .catch { e ->
                println("[Redux] Uncaught exception: $e while processing $action")
            }
        }
    }
}

/*
 * Builds the Redux effect flow for a user block info request. A cold flow runs the processor's
 * userBlockInfoFlow against its userRepository. Failures then pass through handlers ordered from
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

internal class AuthActionProcessorUserBlockInfoHandler(
    private val processor: AuthActionProcessor,
) {
    fun handle(
        action: Action,
    ): Flow<Action> {
        // A wrong action type throws ClassCastException from handle itself, before any flow is
        // built.
        action as RequestUserBlockInfoAction

        return with(processor) {
            flow<Action> {
                // The builder's collector is handed over, so userBlockInfoFlow emits the result
                // actions.
                userBlockInfoFlow(userRepository, this)
            }
            .catchError<HttpResponseException> {
                isUnauthorizedUserBlockInfo(it)
            }
            .catchHttpError { response ->
                logUserBlockInfoHttpError(response)
            }
            .catchAndHandleError<Throwable> {
                // The last catch sees only exceptions left after this point, and the flow then
                // completes without emitting.
                logUserBlockInfoError(it)
            }
            .catch { e ->
                println("[Redux] Uncaught exception: $e while processing $action")
            }
        }
    }
}

package com.fenrolix.android.domain.domain.auth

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
        // Throws ClassCastException unless the action is a RequestUserInfoAction.
        action as RequestUserInfoAction

        return with(processor) {
            // Each handler sees only failures from the operators above it; the final catch logs
            // and emits nothing.
            flow<Action> {
            }
            .catchError {
                emit(ResponseUserInfoAction(null))
            }
            .catchHttpError { response ->
                emit(
                    ResponseUserInfoAction(null).apply {
                        // The error code and message are copied from the V-Error response headers.
                        this.errorCode = response.headers["V-Error-Code"]
                        this.errorMessage = response.headers["V-Error-Message"]
                    },
                )
            }
            .catchAndHandleError<Throwable> {
                // The user info stays null here, as in the other failure paths.
                emit(ResponseUserInfoAction(null))
            }
            .catch { e ->
                println("[Redux] Uncaught exception: $e while processing $action")
            }
        }
    }
}

/*
 * Turns a biometrics logout button action into a cold action flow: the analytics step emits into
 * it, and failures go first to the processor's catchHttpError handler, then to a Throwable
 * handler.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class BiometricsClickLogoutEffect(
    private val processor: AuthActionProcessor,
) {
    /**
     * An action of the wrong type throws from invoke itself, before any flow exists; errors that
     * still escape both handlers are only printed, and the flow then ends quietly.
     */
    internal operator fun invoke(action: Action): Flow<Action> {
        // The action must be a BiometricsClickLogoutBtnAction; any other type fails the cast.
        action as BiometricsClickLogoutBtnAction
        return with(processor) {
            flow<Action> { BiometricsClickLogoutBtnAnalytics(processor = processor)(this) }
                .catchHttpError { BiometricsClickLogoutBtnErrorHandler()(this, it) }
                .catchAndHandleError<Throwable> { BiometricsClickLogoutBtnCancelHandler()(this, it) }
        }
            .catch { error ->
                println("[Redux] Uncaught exception: $error while processing $action")
            }
    }
}

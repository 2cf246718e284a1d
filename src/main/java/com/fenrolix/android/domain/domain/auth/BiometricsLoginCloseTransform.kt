/*
 * Maps an action to a flow that invokes a BiometricsLoginCloseAnalytics built from this processor;
 * failures go to BiometricsLoginCloseErrorHandler via catchHttpError, then
 * BiometricsLoginCloseCancelHandler, then a print-only catch.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun AuthActionProcessor.biometricsLoginCloseTransform(action: Action): Flow<Action> {
    // Fails right away when the action is not a BiometricsLoginCloseAction
    action as BiometricsLoginCloseAction
    return flow<Action> {
        // A new instance is built each time the flow is collected and is handed that flow's
        // collector.
        BiometricsLoginCloseAnalytics(
            processor = this@biometricsLoginCloseTransform,
        )(this)
    }.catchHttpError { BiometricsLoginCloseErrorHandler()(this, it) }
        .catchAndHandleError<Throwable> { BiometricsLoginCloseCancelHandler()(this, it) }
        .catch { println("[Redux] Uncaught exception: $it while processing $action") }
}

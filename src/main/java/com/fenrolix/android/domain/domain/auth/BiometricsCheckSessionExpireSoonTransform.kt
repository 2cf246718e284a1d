/*
 * Maps an action to a flow that runs biometricsCheckSessionExpireSoon on this processor; failures
 * pass through catchHttpError, then catchAndHandleError, then a last catch that only prints.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun AuthActionProcessor.biometricsCheckSessionExpireSoonTransform(action: Action): Flow<Action> {
    // The cast runs eagerly, so a wrong action type throws when this is called, not when the flow
    // is collected.
    val expireSoonAction = action as BiometricsCheckSessionExpireSoonAction
    return flow<Action> {
        biometricsCheckSessionExpireSoon(
            action = expireSoonAction,
            processor = this@biometricsCheckSessionExpireSoonTransform,
        )
    }.catchHttpError { handleBiometricsHttpError(it) }
        .catchAndHandleError<Throwable> { handleBiometricsError(it) }
        .catch { println("[Redux] Uncaught exception: $it while processing $action") }
}

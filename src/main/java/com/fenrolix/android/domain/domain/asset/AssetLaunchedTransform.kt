/*
 * Turns an AssetLaunchedAction into a flow: assetLaunchedFlow emits into it, catchHttpError routes
 * HTTP errors to assetLaunchedErrorHandler, and catch logs whatever else still escapes.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun AssetActionProcessor.assetLaunchedTransform(action: Action): Flow<Action> {

    // A wrong action type throws here, outside both catch stages.
    val typedAction = action as AssetLaunchedAction
    val transformFlow = flow<Action> { assetLaunchedFlow(this) }
    // catchHttpError is a Flow extension declared by HttpErrorHandler, which the processor implements
    return transformFlow.catchHttpError {
            assetLaunchedErrorHandler(this, it) }
        .catch { e ->
            logAssetLaunchedUncaughtException(e, action)
        }
}

/*
 * Runs a WithdrawButtonActionFlow, built from the processor and the withdraw action, against this
 * flow's collector; HTTP errors go to handleAssetClickWithdrawButtonError and other failures are
 * printed.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun AssetActionProcessor.assetClickWithdrawButtonTransform(action: Action): Flow<Action> {
    val typedAction = action as AssetClickWithdrawButtonAction
   return flow<Action> {
        WithdrawButtonActionFlow(this@assetClickWithdrawButtonTransform, typedAction)(this)
    }.catchHttpError { e ->
        handleAssetClickWithdrawButtonError(this, e)
    }.catch { e ->
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}

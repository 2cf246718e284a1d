/*
 * Runs RequestWalletDepositCollector for a RequestWalletDepositAction inside a flow, routing
 * failures first through catchHttpError with RequestWalletDepositErrorHandler, then
 * catchAndHandleError with RequestWalletDepositFailureHandler.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun WalletDialogActionProcessor.requestWalletDepositTransform(action: Action): Flow<Action> {
    val requestData = action as RequestWalletDepositAction

    val mainFlow = flow<Action> { RequestWalletDepositCollector(this@requestWalletDepositTransform, requestData)(this) }
        .catchHttpError(errorHandler = { RequestWalletDepositErrorHandler(this@requestWalletDepositTransform)(it) })
        .catchAndHandleError(
            action = { e: Throwable -> RequestWalletDepositFailureHandler()(this, e) },
        )

    // Anything the handlers let through is printed, and the flow completes instead of throwing an
    // upstream exception to the collector.
    return mainFlow
        .catch { cause: Throwable ->
            println("[Redux] Uncaught exception: $cause while processing $action")
        }
}

/*
 * Runs requestWalletWithdrawalFlow for a RequestWalletWithdrawAction inside a flow, passing what
 * catchHttpError intercepts to emitWithdrawalHttpError.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun WalletDialogActionProcessor.requestWalletWithdrawalTransform(action: Action): Flow<Action> {
    val requestData = action as RequestWalletWithdrawAction

    val mainFlow = flow<Action> { requestWalletWithdrawalFlow(this@requestWalletWithdrawalTransform, requestData) }
        .catchHttpError(errorHandler = { emitWithdrawalHttpError(it) })

    // Unlike the deposit path, there is no catchAndHandleError stage, so remaining exceptions are
    // only printed and then the flow ends.
    return mainFlow
        .catch { cause: Throwable ->
            println("[Redux] Uncaught exception: $cause while processing $action")
        }
}

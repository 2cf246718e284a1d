package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal fun WalletDialogActionProcessor.requestWalletDepositTransform(action: Action): Flow<Action> {
    val requestData = action as RequestWalletDepositAction

    // catchHttpError comes before catchAndHandleError, so it gets the first chance at an upstream
    // failure.
    val mainFlow = requestWalletDepositFlow(requestData)
        .catchHttpError(handler = requestWalletDepositHandler())
        .catchAndHandleError(
            handler = requestWalletDepositCatch(),
        )

    // Final fallback: logs the error and completes without emitting.
    return mainFlow
        .catch { cause: Throwable ->
            println("[Redux] Uncaught exception: $cause while processing $action")
        }
}

package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal fun WalletDialogActionProcessor.requestWalletWithdrawalTransform(action: Action): Flow<Action> {
    val requestData = action as RequestWalletWithdrawAction

    // There is no catchAndHandleError step, so failures past catchHttpError only reach the log
    // below.
    val mainFlow = requestWalletWithdrawalFlow(requestData)
        .catchHttpError(handler = requestWalletWithdrawalHandler())

    return mainFlow
        .catch { cause: Throwable ->
            println("[Redux] Uncaught exception: $cause while processing $action")
        }
}

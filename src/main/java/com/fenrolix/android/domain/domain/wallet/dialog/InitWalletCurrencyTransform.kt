/*
 * Turns an InitWalletCurrencyAction into the actions initWalletCurrencyCollect emits; exceptions
 * thrown during collection are printed and end the flow quietly.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun WalletDialogActionProcessor.initWalletCurrencyTransform(action: Action): Flow<Action> {
    // The cast runs eagerly, outside the catch, so a wrong action type throws to the caller.
    val initData = action as InitWalletCurrencyAction
    return flow<Action> { initWalletCurrencyCollect(this, initData) }
        .catch { cause: Throwable ->
            println("[Redux] Uncaught exception: $cause while processing $action")
        }
}

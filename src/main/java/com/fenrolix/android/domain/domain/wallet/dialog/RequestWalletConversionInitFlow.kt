/*
 * Starts a wallet conversion with the action's request and emits a success action holding the
 * repository's result; any thrown failure propagates to the caller.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.requestWalletConversionInitFlow(
    processor: WalletDialogActionProcessor,
    action: RequestWalletConversionInitAction,
) {
    val res = processor.walletRepository.requestConversionInitiate(action.req)
    emit(RequestWalletConversionInitSuccessAction(res))
}

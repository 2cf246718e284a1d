/*
 * Fetches withdrawal details: it looks up the currency snapshot, chooses the network, queries the
 * wallet repository, and emits a success action carrying both the currency and the result.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.requestWalletWithdrawalFlow(
    processor: WalletDialogActionProcessor,
    action: RequestWalletWithdrawAction,
) {
    val currency = processor.snapshotRepository.getCurrency(action.currency)
    // Without a chosen network, use the currency's first blockchain
    val network = action.network.ifEmpty { currency.blockchainInfo.firstOrNull()?.blockchainName ?: "" }

    // When the action names no network and the currency lists no blockchains, the network sent
    // here is an empty string.
    val res = processor.walletRepository.getWalletWithdrawal(
        currency = action.currency,
        network = network,
        blockchainAsset = action.blockchainAsset
    )
    emit(RequestWalletWithdrawSuccessAction(currency, res))
}

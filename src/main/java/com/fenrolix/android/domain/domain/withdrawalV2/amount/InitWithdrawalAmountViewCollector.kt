/*
 * Builds the starting state of the withdrawal amount view and emits it as one
 * AmountViewInitSuccessAction. It subscribes the requester to currency-detail updates, fetches
 * withdrawal limits for the chosen currency, network and asset, and loads the currency snapshot.
 * The live wallet and currency-detail map flows are passed on together with values read from them
 * now, so the view starts from a snapshot and can keep following updates.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.entities.currency.BlockchainInfoVO
import com.fenrolix.android.entities.currency.CurrencyDetailVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun WithdrawalAmountActionProcessor.collectInitWithdrawalAmountView(
    collector: FlowCollector<Action>,
    action: InitWithdrawalAmountAction,
) {
    // Subscribe to currency detail updates for the selected currency
    webSocketRepository.currencyDetailSubscriber.subscribeMessage(
        action.requester,
        listOf(action.currencyName),
    )

    // ✅ Collect Wallet Flow
    val balances = webSocketRepository.table.walletMapFlow
    val balance = walletRepository.getWalletWithdrawal(
        currency = action.currencyName,
        network = action.blockchainName,
        blockchainAsset = action.blockchainAsset,
    )

    val currencyDetails = webSocketRepository.table.currencyDetailMapFlow
    val currency = snapshotRepository.getCurrency(currencyId = action.currencyName)

    // Both maps are indexed by currency.currency from the snapshot, not by action.currencyName. A
    // missing entry falls back to an empty value instead of failing.
    val wallet = balances.value[currency.currency] ?: WalletVO.empty
    val currencyDetail = currencyDetails.value[currency.currency] ?: CurrencyDetailVO.empty()
    // The entry must match both blockchainName and blockchainAsset. The first match wins, and no
    // match gives an empty BlockchainInfoVO.
    val blockchainInfo = currency.blockchainInfo.find {
        it.blockchainName == action.blockchainName && it.blockchainAsset == action.blockchainAsset
    } ?: BlockchainInfoVO.empty()

    collector.emit(
        AmountViewInitSuccessAction(
            walletMap = balances,
            currencyDetailMap = currencyDetails,
            initialWalletVO = wallet,
            initialCurrencyDetailVO = currencyDetail,
            currency = currency,
            blockchainInfo = blockchainInfo,
            fee = balance.fee,
            minAmount = balance.minAmount,
            validWithdrawableBalance = balance.withdrawableBalance,
            limitAmountOnetime = balance.limitAmountOnetime,
            limitAmount24h = balance.limitAmount24h,
        ),
    )
}

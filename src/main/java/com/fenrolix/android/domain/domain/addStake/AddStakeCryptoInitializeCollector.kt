/*
 * Gathers the data needed to stake one crypto currency and emits it as a single
 * AddStakeCryptoInitSuccessAction. Lookups go through the shared processor's snapshot, websocket
 * and user repositories. Nothing here catches their exceptions, so failures reach the caller.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.repository.websocket.walletFlow
import com.fenrolix.core.repository.websocket.walletMap
import kotlinx.coroutines.flow.FlowCollector

internal class AddStakeCryptoInitializeCollector(
    private val processor: AddStakeActionProcessor,
    private val action: AddStakeCryptoInitializeAction,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Action>) {
        val targetCurrency = processor.snapshotRepository.getCurrency(action.currencyName)
        // Sums the withdrawable quote-currency balance over every wallet, so an empty wallet map
        // yields zero.
        val balance = processor.webSocketRepository.table.walletMap()
            .values
            .fold(PrexNumber.ZERO) { acc, walletVO -> acc + walletVO.walletBalanceWithdrawableInQuoteCurrency }
        val dustSheets = processor.webSocketRepository.table.walletFlow(action.currencyName)
        val networkIcon = targetCurrency.icon
        val networkMinimumAmount =
            targetCurrency.blockchainInfo[0].withdrawalPrecision
        val banSheets = processor.userRepository.userBlockInfos(true)
        flowCollector.emit(
            AddStakeCryptoInitSuccessAction(
                networkIcon,
                dustSheets,
                networkMinimumAmount,
                balance,
                banSheets,
            ),
        )
    }
}

/*
 * Collects the two socket-fed flows for the withdrawal amount screen, wallets and currency details
 * keyed by String. It hands them to the view model's data provider as a list in which each emitted
 * map is wrapped in its matching WithdrawalAmountViewChange.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.amount

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.currency.CurrencyDetailVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.core.base.ViewModelDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

data class WithdrawalAmountSocketFlowHolder(
    val walletMapFlow: Flow<PrexMutableMap<String, WalletVO>> = emptyFlow(),
    val currencyDetailMapFlow: Flow<PrexMutableMap<String, CurrencyDetailVO>> = emptyFlow(),
) : ViewModelDataProvider.SocketFlowHolder {
    companion object {
        /**
         * Both flows default to emptyFlow, so this shared instance emits no changes at all.
         */
        val empty = WithdrawalAmountSocketFlowHolder()
    }

    override fun toList(): List<Flow<Any>> =
        listOf(
            walletMapFlow.map {
                WithdrawalAmountViewChange.ChangeWallet(it)
            },
            currencyDetailMapFlow.map {
                WithdrawalAmountViewChange.ChangeCurrencyDetail(it)
            }
        )
}

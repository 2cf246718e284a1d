/*
 * Gathers wallet, spot and currency-detail streams and turns them into one list of flows whose
 * items are wrapped in matching AverageCostChange cases, so a consumer can tell the updates apart.
 */
package com.fenrolix.android.prex.presentations.ui.averageCost

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.currency.CurrencyDetailVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.core.base.ViewModelDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

data class AverageCostViewModelFlowHolder(
    val walletFlow: Flow<WalletVO> = emptyFlow(),
    val spotVOFlow: Flow<SpotVO> = emptyFlow(),
    val currencyDetailMapFlow: Flow<PrexMutableMap<String, CurrencyDetailVO>> = emptyFlow(),
) : ViewModelDataProvider.SocketFlowHolder {
    /**
     * Each mapped flow emits one change per upstream value, listed in the order wallet, spot,
     * currency map.
     */
    override fun toList(): List<Flow<Any>> {
        return listOf(
            walletFlow.map { AverageCostChange.ChangeWallet(it) },
            spotVOFlow.map { AverageCostChange.ChangeSpotVO(it) },
            currencyDetailMapFlow.map { AverageCostChange.ChangeCurrencyDetailMap(it) }
        )
    }

    companion object {
        /**
         * With every flow left at emptyFlow, each listed flow completes without emitting.
         */
        val empty = AverageCostViewModelFlowHolder()
    }
}

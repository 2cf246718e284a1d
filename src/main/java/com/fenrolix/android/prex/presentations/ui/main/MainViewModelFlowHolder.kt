/*
 * Supplies the socket flows for the main view model. The wallet map stream is turned into change
 * events that are listed by toList().
 */
package com.fenrolix.android.prex.presentations.ui.main

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.prex.presentations.ui.earn.EarnViewChange
import com.fenrolix.core.base.ViewModelDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

data class MainViewModelFlowHolder(
    val walletMapFlow: Flow<PrexMutableMap<String, WalletVO>> = emptyFlow()
): ViewModelDataProvider.SocketFlowHolder {
    /**
     * Uses data class equality, so a holder counts as empty only when its flow equals the default
     * flow of empty.
     */
    fun isEmpty() = this == empty

    override fun toList(): List<Flow<Any>> = listOf(
        walletMapFlow.map {
            EarnViewChange.ChangeWalletMap(it)
        }
    )
    companion object {
        val empty = MainViewModelFlowHolder()
    }
}

/*
 * Wraps one WalletVO flow for a ViewModelDataProvider socket consumer, which reads it from toList
 * as Flow<Any> with each wallet value wrapped in AddStakeWSChange.ChangeWalletVO.
 */
package com.fenrolix.android.prex.presentations.ui.addStake

import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.core.base.ViewModelDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

data class AddStakeViewModelFlowHolder(
    val walletMapFlow: Flow<WalletVO> = emptyFlow(),
) : ViewModelDataProvider.SocketFlowHolder {
    companion object {
        val empty = AddStakeViewModelFlowHolder()
    }
    /**
     * Uses data-class equality, so this is true only when walletMapFlow equals the flow held by
     * empty.
     */
    fun isEmpty(): Boolean = this == empty
    override fun toList(): List<Flow<Any>> =
        listOf(
            walletMapFlow.map { AddStakeWSChange.ChangeWalletVO(it) }
        )
}

/*
 * Holds the socket-driven flows that the add-recurring view model observes and exposes them as one
 * list of tagged change events.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.add

import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.core.base.ViewModelDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

data class AddRecurringViewModelFlowHolder(
    val walletFlow: Flow<WalletVO> = emptyFlow(),
): ViewModelDataProvider.SocketFlowHolder {
    override fun toList(): List<Flow<Any>> {
        // Each wallet emission is wrapped in ChangeWalletVO so consumers of the list can tell
        // where it came from.
        return listOf(
            walletFlow.map { AddRecurringWSChange.ChangeWalletVO(it) }
        )
    }

    fun isEmpty(): Boolean {
        // Uses data-class equality, so it is true when walletFlow equals the default holder's
        // flow.
        return this == empty
    }

    companion object {
        val empty = AddRecurringViewModelFlowHolder()
    }
}

/*
 * Exposes a flow of pSwap maps as a socket flow holder, turning each emitted map into a
 * ChangePSwapMap change. The view model can then reduce it like any other change.
 */
package com.fenrolix.android.prex.presentations.ui.order.symbols

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.core.base.ViewModelDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

data class SymbolListViewModelFlowHolder(
    val pSwapMapFlow: Flow<PrexMutableMap<String, PSwapVO>> = emptyFlow(),
): ViewModelDataProvider.SocketFlowHolder {
    /**
     * True when this holder equals the default-built instance under data-class equality, which
     * compares the pSwap flow field.
     */
    val isEmpty: Boolean
        get() = this == empty

    // Each pSwap map update is turned into a ChangePSwapMap change.
    override fun toList(): List<Flow<Any>> {
        return listOf(pSwapMapFlow.map { SymbolListViewChange.ChangePSwapMap(it) })
    }

    companion object {
        /**
         * Holder with an empty pSwap flow, used as the reference for isEmpty.
         */
        val empty = SymbolListViewModelFlowHolder()
    }
}

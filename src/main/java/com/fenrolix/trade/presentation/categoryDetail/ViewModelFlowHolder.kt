/*
 * Supplies the socket flows a view model consumes. toList wraps each map emission in a
 * ViewChange.ChangePSwapMap. empty is the default holder.
 */
package com.fenrolix.trade.presentation.categoryDetail

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.core.base.ViewModelDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

internal data class ViewModelFlowHolder (val pSwapMapFlow: Flow<PrexMutableMap<String, PSwapVO>> = emptyFlow()): ViewModelDataProvider.SocketFlowHolder {
    override fun toList(): List<Flow<Any>> {
        return listOf(
            this.pSwapMapFlow.map { ViewChange.ChangePSwapMap(pSwapMap = it) }
        )
    }

    /**
     * Uses data-class equality, so this is true only when pSwapMapFlow equals the emptyFlow()
     * default.
     */
    fun isEmpty(): Boolean = this == empty

    companion object {
        val empty = ViewModelFlowHolder()
    }
}

/*
 * Exposes the page's socket flows as a list of view-change events, mapping each PSwapVO to the
 * ChangePSwapVO key that ViewChangeReducers handles.
 */
package com.fenrolix.order.presentation.priceAlert.setting

import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.core.base.ViewModelDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

data class ViewModelFlowHolder(
    val pSwapDetailFlow: Flow<PSwapVO> = emptyFlow(),
): ViewModelDataProvider.SocketFlowHolder {
    companion object {
        val empty = ViewModelFlowHolder()
    }

    /**
     * Uses data-class equality, so a holder counts as empty when its flow equals that of empty.
     */
    val isEmpty: Boolean
        get() = this == empty

    override fun toList(): List<Flow<Any>> = listOf(
        pSwapDetailFlow.map { ViewChange.ChangePSwapVO(it) },
    )
}

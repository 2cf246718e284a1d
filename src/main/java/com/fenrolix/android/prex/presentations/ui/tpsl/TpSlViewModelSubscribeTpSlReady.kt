/*
 * Turns the ready state's swap detail and pending order map into socket tables and merges each
 * sampled pair into the view model's pending order view object.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import com.fenrolix.android.entities.tpsl.PendingOrderTpSlVO
import com.fenrolix.order.domain.close.TpSlReadyState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.sample

internal suspend fun TpSlViewModel.subscribeTpSlReadyFlow(state: TpSlReadyState) {
    // combine emits only after both flows have emitted once, then again on each later emission
    // from either flow.
    combine(state.pSwapDetailFlow, state.pendingOrderMapFlow) { pSwapDetail, pendingOrderMap ->
        PendingOrderTpSlVO.SocketTables(pSwapDetail, pendingOrderMap)
    }.sample(200).collect {
        _pendingOrderTpSlVO.value = _pendingOrderTpSlVO.value.copyWithSocketData(it)
    }
}

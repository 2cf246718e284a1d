/*
 * Keeps the position TP/SL view object in step with socket data. The latest pSwap detail and
 * position are paired, sampled at most once per 200 ms, and merged into _positionTpSlVO.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import com.fenrolix.android.entities.tpsl.PositionTpSlVO
import com.fenrolix.order.domain.close.TpSlReadyState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.sync.withLock
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun TpSlViewModel.collectTpSlReady(state: TpSlReadyState) {
    // combine waits until both flows have emitted once, then emits on every new value from either
    // flow.
    combine(
        state.pSwapDetailFlow,
        state.positionFlow
    ) { pSwap, position ->
        PositionTpSlVO.SocketTables(pSwap, position)
    }.sample(200.milliseconds).collect {
        // Socket updates are throttled and applied under the view model's lock
        mutex.withLock {
            // The read and the write happen inside one lock, so another holder of the mutex cannot
            // slip an update between them.
            _positionTpSlVO.value = _positionTpSlVO.value.copyWithSocketData(it)
        }
    }
}

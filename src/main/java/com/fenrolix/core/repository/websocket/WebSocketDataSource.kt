package com.fenrolix.core.repository.websocket

import com.fenrolix.android.entities.interval.IntervalKeyVO

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface WebSocketDataSource {

    val event: PrexWebSocketEvent
    val table: PrexWebSocketTable
    val timeRecorder: PrexWebSocketTimeRecorder
    /**
     * The map is read-only here, so callers can look up a channel but not register one through
     * this interface.
     */
    val commandResponseHandle: Map<String, Channel<Any>>
    val pSwapNoMsgAndDisconnectSharedFlow: SharedFlow<Unit>

    /**
     * Only two states exist, so any consumer branches on NORMAL versus NEED_RECONNECT alone.
     */
    val snapshotMissingStateFlow: StateFlow<SnapshotMissingState>

    suspend fun receive(message: String)
    fun onSocketDisconnected()
    suspend fun onPSwapNoMessageAndDisconnect()
    fun clearPSwapTicker()
    fun clearSpotTicker()
    fun clearOrderBook()
    fun clearPSwapDetail()
    fun clearSpotDetail()
    fun clearIntervalData()
    fun removeIntervalData(key: IntervalKeyVO)
    /**
     * This clears private tables only; the public streams each have their own clear method.
     */
    fun clearPrivateTables()
    fun removePosition(positionId: String)
    fun removeOrder(orderId: String)

    enum class SnapshotMissingState {
        NORMAL,
        NEED_RECONNECT
    }
}

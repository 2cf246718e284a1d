/*
 * Defines the data side of the WebSocket layer. receive accepts each raw message string, and
 * event, table and timeRecorder expose what has been collected. The clear and remove calls prune
 * tables, and snapshotMissingStateFlow reports when a reconnect is needed. Most top-level
 * extensions only read PrexWebSocketTable: they either look up one key in a map's current value,
 * or map the map's flow to one entry and drop emissions where that key is absent.
 */
package com.fenrolix.core.repository.websocket

import com.fenrolix.android.entities.interval.IntervalKeyVO

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.SpotPendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

interface WebSocketDataSource {

    val event: PrexWebSocketEvent
    val table: PrexWebSocketTable
    val timeRecorder: PrexWebSocketTimeRecorder
    /**
     * The channels are typed Any, so whoever reads from one must cast the received value.
     */
    val commandResponseHandle: Map<String, Channel<Any>>
    val pSwapNoMsgAndDisconnectSharedFlow: SharedFlow<Unit>

    /**
     * Holds NORMAL or NEED_RECONNECT. Because it is a StateFlow, a new collector gets the current
     * state right away.
     */
    val snapshotMissingStateFlow: StateFlow<SnapshotMissingState>

    suspend fun receive(message: String)
    /**
     * This is not a suspend function, unlike onPSwapNoMessageAndDisconnect, so it can be called
     * outside a coroutine.
     */
    fun onSocketDisconnected()
    suspend fun onPSwapNoMessageAndDisconnect()
    fun clearPSwapTicker()
    fun clearSpotTicker()
    fun clearOrderBook()
    fun clearPSwapDetail()
    fun clearSpotDetail()
    fun clearIntervalData()
    fun removeIntervalData(key: IntervalKeyVO)
    fun clearPrivateTables()
    fun removePosition(positionId: String)
    fun removeOrder(orderId: String)

    /**
     * There are only two states, so a when over this enum needs no else branch.
     */
    enum class SnapshotMissingState {
        NORMAL,
        NEED_RECONNECT
    }
}

// region pSwap
fun PrexWebSocketTable.pSwapFlow(symbolName: String): Flow<PSwapVO> =
    pSwapMapFlow.mapNotNull { it[symbolName] }

/**
 * Reads only the current snapshot, without suspending. It returns null when the symbol has no
 * entry.
 */
fun PrexWebSocketTable.pSwap(symbolName: String) = pSwapMapFlow.value[symbolName]

fun PrexWebSocketTable.pSwapDetailFlow(symbolName: String) =
    pSwapDetailFlow.filter { it.symbolName == symbolName }
// endregion

// region spot
fun PrexWebSocketTable.spotFlow(symbolName: String): Flow<SpotVO> =
    spotMapFlow.mapNotNull { it[symbolName] }

fun PrexWebSocketTable.spot(symbolName: String) = spotMapFlow.value[symbolName]

fun PrexWebSocketTable.spotDetailFlow(symbolName: String) =
    spotDetailFlow.filter { it.symbolName == symbolName }
// endregion

// region position
fun PrexWebSocketTable.positionFlow(positionId: String): Flow<PositionVO> {
    // Two-step lookup: positionIdMap turns positionId into the table key. Example: with
    // positionIdMap {"p1" -> "k9"} and a table entry under "k9", that position is emitted. When
    // either map lacks the entry, filterNotNull drops the emission. positionIdMap is read again on
    // every emission, so later changes to it are picked up.
    return positionMapFlow.map { it[positionIdMap[positionId]] }.filterNotNull()
}

/**
 * Same two-step lookup, but against the current value. The result is null if either map lacks the
 * entry.
 */
fun PrexWebSocketTable.position(positionId: String) = positionMapFlow.value[positionIdMap[positionId]]

fun PrexWebSocketTable.positionMapFlow(symbol: String) : Flow<PrexMutableMap<String, PositionVO>> {
    // Builds a new PrexMutableMap for each emission, keeping only entries whose symbolName equals
    // symbol; keys are unchanged. Emissions with no match are filtered out, so a symbol with no
    // positions never emits, not even an empty map.
    return positionMapFlow.map { map ->
        PrexMutableMap<String, PositionVO>().apply {
            putAll(map.filter { it.value.symbolName == symbol })
        }
    }.filter { it.isNotEmpty() }
}

/**
 * positionId 기반 필터링 함수로 변경
 */
@Deprecated(message = "positionId  기반 필터링 함수로 변경", replaceWith = ReplaceWith("positionFlow(positionId))"))
fun PrexWebSocketTable.positionFlow(symbolName: String, slot: Int): Flow<PositionVO> {
    // Returns the first match in iteration order. If two positions share a symbolName and slot,
    // which one is emitted depends on the map's ordering.
    return positionMapFlow.mapNotNull { map ->
        map.values.firstOrNull { it.symbolName == symbolName && it.slot == slot }
    }
}

/**
 * positionId 기반 필터링 함수로 변경
 */
@Deprecated(message = "positionId  기반 필터링 함수로 변경", replaceWith = ReplaceWith("position(positionId))"))
fun PrexWebSocketTable.position(symbolName: String, slot: Int) =
    positionMapFlow.value.values.firstOrNull { it.symbolName == symbolName && it.slot == slot }
// endregion
// region pendingOrder
fun PrexWebSocketTable.pendingOrderFlow(orderId: String): Flow<PendingOrderVO> =
    pendingOrderMapFlow.mapNotNull { it[orderId] }

fun PrexWebSocketTable.pendingOrder(orderId: String) = pendingOrderMapFlow.value[orderId]
// endregion

// region spotPendingOrder
fun PrexWebSocketTable.spotPendingOrderFlow(orderId: String): Flow<SpotPendingOrderVO> =
    spotPendingOrderMapFlow.mapNotNull { it[orderId] }
// endregion

// region usdRate
fun PrexWebSocketTable.usdRate() : Flow<PrexNumber> {
    // Emits 1 divided by the USD entry's quoteCurrencyRate, using safeDiv. If the USD entry, its
    // rate or that result is null, it emits 1 instead. Example: a rate of 4 gives 0.25.
    return currencyDetailMapFlow
        .map { it["USD"]?.quoteCurrencyRate?.let { rate ->
            1.0.toPrexNumber().safeDiv(rate)
        } ?: 1.0.toPrexNumber() }
}
// endregion


fun PrexWebSocketTable.marginFlow(currencyName: String): Flow<MarginVO> {
    return marginMapFlow.mapNotNull { it[currencyName] }
}

fun PrexWebSocketTable.usdtMarginFlow(): Flow<MarginVO> {
    // Uses the fixed key "USDT", so it emits only while marginMapFlow holds an entry under exactly
    // that name.
    return marginFlow(currencyName = "USDT")
}

fun PrexWebSocketTable.walletFlow(currency: String): Flow<WalletVO> {
    return walletMapFlow.mapNotNull { it[currency] }
}

/**
 * Returns the map as it stands at call time. Later updates reach callers only through
 * walletMapFlow.
 */
fun PrexWebSocketTable.walletMap(): PrexMutableMap<String, WalletVO> = walletMapFlow.value

fun PrexWebSocketTable.wallet(currency: String): WalletVO? {
    return walletMapFlow.value[currency]
}

fun PrexWebSocketTable.privateAccountFlow(): Flow<WsPrivateAccountVO> {
    // Turns each map emission into one emission per account, in the map's iteration order.
    // flatMapConcat finishes one map's values before starting the next, and an empty map emits
    // nothing.
    return privateAccountMapFlow
        .map { it.values }
        .flatMapConcat { it.asFlow() }
}

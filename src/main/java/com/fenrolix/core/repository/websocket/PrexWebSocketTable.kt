/*
 * Declares the keyed tables the WebSocket layer keeps up to date. Most are StateFlows holding a
 * PrexMutableMap, so callers can read .value at once or collect updates. The detail, order-book
 * and ticker streams are plain Flows with no current value. The extension helpers in
 * WebSocketDataSource.kt build per-key lookups on these tables.
 */
package com.fenrolix.core.repository.websocket

import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.currency.CurrencyDetailVO
import com.fenrolix.android.entities.instrument.PSwapTickerVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotTickerVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.interval.IntervalKeyVO
import com.fenrolix.android.entities.interval.IntervalVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.order.OrderBookVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.SpotPendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.spot.PrivateSpotVO
import com.fenrolix.android.entities.wallet.WalletVO

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface PrexWebSocketTable {

    val pendingOrderMapFlow: StateFlow<PrexMutableMap<String, PendingOrderVO>>

    val marginMapFlow: StateFlow<PrexMutableMap<String, MarginVO>>

    val spotMapFlow: StateFlow<PrexMutableMap<String, SpotVO>>

    val pSwapMapFlow: StateFlow<PrexMutableMap<String, PSwapVO>>

    val positionMapFlow: StateFlow<PrexMutableMap<String, PositionVO>>

    /**
     * This is a plain Map, not a flow. The position helpers use it to turn a positionId into a
     * positionMapFlow key, so a position is found only when both maps hold matching entries.
     */
    val positionIdMap: Map<String, String>

    val walletMapFlow: StateFlow<PrexMutableMap<String, WalletVO>>

    val privateSpotMapFlow: StateFlow<PrexMutableMap<String, PrivateSpotVO>>

    val privateAccountMapFlow: StateFlow<PrexMutableMap<String, WsPrivateAccountVO>>

    val spotPendingOrderMapFlow: StateFlow<PrexMutableMap<String, SpotPendingOrderVO>>

    /**
     * The single-record streams from here on are Flows rather than StateFlows, so they offer no
     * .value. The symbol helpers narrow them by symbolName with filter.
     */
    val pSwapDetailFlow: Flow<PSwapVO>

    val spotDetailFlow: Flow<SpotVO>

    val orderBookFlow: Flow<OrderBookVO>

    val pSwapTickerFlow: Flow<PSwapTickerVO>

    val spotTickerFlow: Flow<SpotTickerVO>

    val currencyDetailMapFlow: StateFlow<PrexMutableMap<String, CurrencyDetailVO>>
    /**
     * The key type is IntervalKeyVO, not String. WebSocketDataSource removes entries one key at a
     * time with removeIntervalData, or all at once with clearIntervalData.
     */
    val intervalDataMapFlow: StateFlow<PrexMutableMap<IntervalKeyVO, IntervalVO>>
}

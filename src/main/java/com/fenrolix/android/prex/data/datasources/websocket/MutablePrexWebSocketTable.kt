package com.fenrolix.android.prex.data.datasources.websocket

import com.google.gson.JsonElement
import com.fenrolix.android.entities.interval.IntervalKeyVO
import com.fenrolix.android.prex.data.datasources.websocket.response.Update.MarketTableUpdate
import com.fenrolix.core.repository.websocket.PrexWebSocketTable

/**
 * Write side of PrexWebSocketTable. Some updates are suspend functions and need a coroutine; the
 * others can be called from anywhere.
 */
interface MutablePrexWebSocketTable : PrexWebSocketTable {
    /**
     * Account 정보를 업데이트 합니다.
     */
    fun updatePrivateAccountTable(data : MarketTableUpdate)

    /**
     * 마진을 업데이트 합니다.
     */
    fun updateMarginTable(data : MarketTableUpdate)

    /**
     * 지갑 정보를 업데이트 합니다.
     */
    fun updateWalletTable(data : MarketTableUpdate)

    /**
     * 선물 주문 정보를 업데이트 합니다.
     */
    fun updatePendingOrderTable(data: MarketTableUpdate)

    /**
     * 현물 주문 정보를 업데이트 합니다.
     */
    fun updateSpotPendingOrderTable(data: MarketTableUpdate)

    /**
     * 선물 포지션 정보를 업데이트 합니다.
     */
    fun updatePositionTable(data: MarketTableUpdate, symbol: String)

    /**
     * 선물 호가창 주문 정보를 업데이트 합니다.
     */
    suspend fun updatePSwapTable(data: MarketTableUpdate, symbol: String)

    /**
     * 현물 호가창 주문 정보를 업데이트 합니다.
     */
    suspend fun updateSpotTable(data: MarketTableUpdate, symbol: String)

    /**
     * 멀티 차트 업데이트
     */
    suspend fun updateIntervalDataTable(data: MarketTableUpdate)

    /**
     * 멀티 차트 데이터 삭제
     */
    fun removeIntervalData(intervalKey : IntervalKeyVO)

    /**
     * 멀티 차트 데이터 전체 삭제
     */
    fun clearIntervalData()

    /**
     * 멀티 차트 요청 정보 업데이트
     */
    fun updateIntervalDataState(data : JsonElement)

    /**
     * 선물 디테일 테이블 업데이트
     */
    fun updatePSwapDetailTable(data: MarketTableUpdate, symbol: String)

    /**
     * 선물 OrderBook 테이블 업데이트
     */
    fun updateOrderBooksTable(data: MarketTableUpdate)

    /**
     * spot Detail 테이블 업데이트
     */
    fun updateSpotDetailTable(data: MarketTableUpdate, symbol: String)

    /**
     * Ticker updates take no symbol, unlike the detail and position updates.
     */
    fun updateSpotTickerTable(data: MarketTableUpdate)

    fun updatePSwapTickerTable(data: MarketTableUpdate)

    /**
     * Suspend, like the PSwap, spot and interval table updates.
     */
    suspend fun updateCurrencyDetailTable(data: MarketTableUpdate)

    /**
     * 선물 포지션을 삭제합니다.
     */
    fun removePosition(position: String)

    /**
     * 선물 주문을 삭제합니다.
     */
    fun removePendingOrder(orderId: String)

    /**
     * Socket 연결을 끊었을 경우입니다.
     */
    fun onSocketDisconnect()

    /**
     * Private spot updates take no symbol, unlike updatePrivatePSwapTable.
     */
    fun updatePrivateSpotTable(data: MarketTableUpdate)

    /**
     * Account 정보를 제외한 필요한 기능을 초기화합니다.
     */
    fun clearPrivateTables()

    /**
     * Each of these clears one table by name, separate from clearPrivateTables.
     */
    fun clearPSwapTicker()

    fun clearSpotTicker()
    fun clearPSwapDetail()

    fun clearSpotDetail()

    fun clearOrderBook()
    fun updatePrivatePSwapTable(data: MarketTableUpdate,symbol: String)
}

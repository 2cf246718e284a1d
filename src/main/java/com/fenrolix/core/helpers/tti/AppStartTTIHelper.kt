/*
 * Declares the hooks that time app start to the point of interaction: begin/finish pairs for app
 * creation, splash, activity creation, socket connection and cached data load, plus websocket, API
 * and order events. The timestamped begin methods default to getCurrentTimeStampInNano(), so a
 * caller can pass an earlier nanosecond reading instead. wrapApiResponse runs a suspend block
 * tagged with an ApiType and returns a value of the block's own type.
 */
package com.fenrolix.core.helpers.tti

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.system.getCurrentTimeStampInNano

interface AppStartTTIHelper {
    /**
     * Each ApiType carries the path and query it labels; Snapshot has no query, and the two symbol
     * types differ only in productType.
     */
    enum class ApiType(val url: String) {
        Snapshot("/api/v2/snapshot/specs"),
        SymbolsPerp("/api/v2/market/symbols?productType=PRODUCT_TYPE_PERPETUAL_SWAP"),
        SymbolsSpot("/api/v2/market/symbols?productType=PRODUCT_TYPE_SPOT")
    }

    fun beginAppCreate()
    fun finishAppCreate()
    fun beginSplash()
    fun finishSplash()
    fun beginActivityCreate(timeStamp: Long = getCurrentTimeStampInNano())
    fun finishActivityCreate()
    fun beginSocketConnection()
    fun finishSocketConnection()
    fun onRestart()
    fun beginSocketAccept(url: String)
    fun finishSocketAccept(success: Boolean)
    fun setApiResponseHeaders(apiType: ApiType, headers: Map<String, List<String>>)
    fun setSnapshotCacheEnabled(enabled: Boolean)
    fun setSortedSymbolsCacheEnabled(enabled: Boolean)
    fun beginCachedDataLoad()
    fun finishCachedDataLoad()
    fun tryBegin(timeStamp: Long = getCurrentTimeStampInNano())
    fun finish()
    suspend fun onWebsocketConnectionAttempt(
        url: String,
        attempt: Int
    )
    fun onWebsocketConnectionSuccess(
        url: String,
        attempt: Int
    )
    fun onWebsocketConnectionFailure(
        url: String,
        code: Int,
        attempt: Int,
        reason: String
    )
    fun setSocketConnectedWithPerMessageDeflate(enabled: Boolean)
    fun onSocketDataReceived()
    fun onSocketDisconnected()
    fun onOrderConfirmClick()
    /**
     * positionMode and leverage default to null; the other order fields must be passed, though
     * each may be null.
     */
    fun onOrderApiCallStart(
        productType: ProductType?,
        positionMode: PositionModeVO? = null,
        orderType: OrderTypeDto?,
        symbol: String?,
        leverage: Int? = null,
        qty: PrexNumber?,
        amount: PrexNumber?,
        side: OrderSide?
    )
    /**
     * errorCode and errorMessage default to null, so a success call can pass only the flag.
     */
    fun onOrderApiCallEnd(
        success: Boolean,
        errorCode: String? = null,
        errorMessage: String? = null
    )

    fun onOrderResultShow()
    fun discard()

    suspend fun onSocketMessageReceivedInDataSource(messageSize: Int, isError: Boolean)

    suspend fun <T> wrapApiResponse(apiType: ApiType, block: suspend () -> T): T

    fun shotTTILogging()

    fun tryShotLoggingIfReady()

    fun enterBackground()
}

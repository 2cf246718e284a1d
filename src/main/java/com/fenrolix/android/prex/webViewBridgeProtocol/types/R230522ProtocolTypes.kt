/*
 * Gson-mapped message types for the WebView bridge, grouped in one object. AppMessage can carry
 * table updates under the key "t" and a command response under "c". WebViewMessage can carry a
 * states snapshot under "s" and a command request under "c". Either field of each message may be
 * null, so a single message can hold one part, both parts or neither.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.types

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.fenrolix.android.domain.data.models.websocket.BaseCommandRequestDto
import com.fenrolix.android.domain.data.models.websocket.BaseCommandResponseDto
import com.fenrolix.android.domain.data.models.websocket.CommandRequestPayloadDto
import com.fenrolix.android.entities.interval.IntervalKeyVO

object R230522ProtocolTypes {

    /**
     * Both fields default to null, so a message can be built with only table updates or only a
     * command response, and a key missing from the JSON leaves its field null.
     */
    data class AppMessage(
        @SerializedName("t")
        val tableUpdates: TableUpdates? = null,
        @SerializedName("c")
        val commandResponse: BaseCommandResponseDto<JsonElement>? = null,
    )

    class RemoteMetadata

    /**
     * The only field is a non-null Boolean; Gson fills it with false when the key is absent.
     */
    data class LocalMetadata(
        val pauseResume: Boolean,
    )

    /**
     * All five fields are nullable, so a sender may report only some of its state; tickers and
     * orderBook are plain strings, not structured types.
     */
    data class States(
        val intervalData: List<IntervalKeyVO>?,
        val currencies: List<String>?,
        val symbol: String?,
        val tickers: String?,
        val orderBook: String?,
    )

    /**
     * Keys are table paths split into "market" and "private" groups. Each TableUpdate is typed by
     * row key, full row and partial-update row; interval data is keyed by IntervalKeyVO and not by
     * String, and orderbooks come as an OrderBookSnapshot rather than a TableUpdate.
     */
    data class TableUpdates(
        @SerializedName("market/pswaps")       val pswap: TableUpdate<String, Pswap, Pswap.PartialUpdate>? = null,
        @SerializedName("market/spots")        val spot: TableUpdate<String, Spot, Spot.PartialUpdate>? = null,
        @SerializedName("market/pswap-details")    val pswapDetails: TableUpdate<String, PswapDetails, PswapDetails.PartialUpdate>? = null,
        @SerializedName("market/spot-details")     val spotDetails: TableUpdate<String, SpotDetails, SpotDetails.PartialUpdate>? = null,
        @SerializedName("market/tickers")  val pswapTicker: TableUpdate<String, PswapTicker, PswapTicker.PartialUpdate>? = null,
        @SerializedName("market/spot-tickers")     val spotTicker: TableUpdate<String, SpotTicker, SpotTicker.PartialUpdate>? = null,
        @SerializedName("market/currency-details") val currencyDetails: TableUpdate<String, CurrencyDetails, CurrencyDetails.PartialUpdate>? = null,
        @SerializedName("market/interval-data")    val intervalData: TableUpdate<IntervalKeyVO, IntervalData, IntervalData.PartialUpdate>? = null,
        @SerializedName("market/orderbooks")   val orderbook: OrderBookSnapshot? = null,

        @SerializedName("private/accounts")        val privateAccount: TableUpdate<String, Account, Account.PartialUpdate>? = null,
        @SerializedName("private/orders")      val pswapOrder: TableUpdate<String, PswapOrder, PswapOrder.PartialUpdate>? = null,
        @SerializedName("private/spot-orders")     val spotOrder:  TableUpdate<String, SpotOrder, SpotOrder.PartialUpdate>? = null,
        @SerializedName("private/positions")   val position:  TableUpdate<String, Position, Position.PartialUpdate>? = null,
        @SerializedName("private/wallets")     val wallet: TableUpdate<String, Wallet, Wallet.PartialUpdate>? = null,
        @SerializedName("private/margins") val margin: TableUpdate<String, Margin, Margin.PartialUpdate>? = null,
    )

    /**
     * Unlike AppMessage, neither constructor parameter has a default, so Kotlin callers must pass
     * both values, even if one is null.
     */
    data class WebViewMessage(
        @SerializedName("s")
        val states: States?,
        @SerializedName("c")
        val command: BaseCommandRequestDto<CommandRequestPayloadDto>?,
    )

}

/*
 * Holds one candlestick interval for the web view bridge, with one- and two-letter Gson keys, and
 * converts it to and from the domain IntervalDto. The full form has non-null prices and volume.
 * The nested PartialUpdate carries the same keys with nullable values, so only changed fields need
 * to be present.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.types

import com.google.gson.annotations.SerializedName
import com.fenrolix.android.domain.data.models.websocket.IntervalDto

data class IntervalData(
    @SerializedName("b")
    val beginTs: String,

    @SerializedName("ts")
    val serverTs: String,

    @SerializedName("o")
    val priceOpen: String,

    @SerializedName("h")
    val priceHigh: String,

    @SerializedName("l")
    val priceLow: String,

    @SerializedName("c")
    val priceClose: String,

    @SerializedName("t")
    val priceTurnover: String,

    @SerializedName("v")
    val volume: String,

    @SerializedName("f")
    val isFinal: Boolean?,
) {

    /**
     * Copies every field unchanged, including the nullable isFinal.
     */
    internal fun toDto(): IntervalDto =
        IntervalDto(
            beginTs = beginTs,
            serverTs = serverTs,
            priceOpen = priceOpen,
            priceHigh = priceHigh,
            priceLow = priceLow,
            priceClose = priceClose,
            priceTurnover = priceTurnover,
            volume = volume,
            isFinal = isFinal,
        )

    companion object {
        // A null price, turnover or volume in the DTO becomes an empty string, so after conversion
        // a missing value looks the same as an empty one. Both timestamps and isFinal are copied
        // as they are.
        internal fun fromDto(dto: IntervalDto): IntervalData =
            IntervalData(
                beginTs = dto.beginTs,
                serverTs = dto.serverTs,
                priceOpen = dto.priceOpen ?: "",
                priceHigh = dto.priceHigh ?: "",
                priceLow = dto.priceLow ?: "",
                priceClose = dto.priceClose ?: "",
                priceTurnover = dto.priceTurnover ?: "",
                volume = dto.volume ?: "",
                isFinal = dto.isFinal,
            )
    }

    /**
     * Unlike the other fields, beginTs and serverTs stay non-null here, so every update names its
     * interval's timestamps.
     */
    data class PartialUpdate(
        @SerializedName("b")
        val beginTs: String,

        @SerializedName("ts")
        val serverTs: String,

        @SerializedName("o")
        val priceOpen: String?,

        @SerializedName("h")
        val priceHigh: String?,

        @SerializedName("l")
        val priceLow: String?,

        @SerializedName("c")
        val priceClose: String?,

        @SerializedName("t")
        val priceTurnover: String?,

        @SerializedName("v")
        val volume: String?,

        @SerializedName("f")
        val isFinal: Boolean?,
    ) : com.fenrolix.android.prex.webViewBridgeProtocol.utils.PartialUpdate {

        /**
         * True only when every field other than the two timestamps is null. An isFinal of false
         * still counts as content.
         */
        override val isEmpty: Boolean get() {
            return priceOpen == null && priceHigh == null &&
                priceLow == null && priceClose == null && priceTurnover == null &&
                volume == null && isFinal == null
        }
    }
}

/*
 * Holds one spot ticker update from the websocket, with every value kept as a nullable string
 * under a one-character JSON key so parsing happens later.
 */
package com.fenrolix.android.domain.data.models.websocket

import com.google.gson.annotations.SerializedName

internal data class SpotTickerDto(
    @SerializedName("y") val midPrice: String? = null,
    @SerializedName("%") val priceChange24h: String?,
    @SerializedName("$") val priceChangePct24h: String?,
    @SerializedName("h") val high24h: String? = null,
    @SerializedName("l") val low24h: String? = null,
    @SerializedName("b") val volume24h: String? = null,
    @SerializedName("s") val turnover24h: String? = null,
)

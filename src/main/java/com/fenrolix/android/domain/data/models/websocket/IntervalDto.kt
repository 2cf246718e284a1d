/*
 * Gson's SerializedName maps short JSON keys such as b, ts and o onto named fields, and all
 * prices, turnover and volume stay as strings.
 */
package com.fenrolix.android.domain.data.models.websocket

import com.google.gson.annotations.SerializedName

/**
 * Only beginTs and serverTs are declared non-null, so any of the other fields may be left null.
 */
data class IntervalDto(
    @SerializedName("b") val beginTs: String,
    @SerializedName("ts") val serverTs: String,
    @SerializedName("o") val priceOpen: String?,
    @SerializedName("h") val priceHigh: String?,
    @SerializedName("l") val priceLow: String?,
    @SerializedName("c") val priceClose: String?,
    @SerializedName("t") val priceTurnover: String?,
    @SerializedName("v") val volume: String?,
    @SerializedName("f") val isFinal: Boolean?,
)

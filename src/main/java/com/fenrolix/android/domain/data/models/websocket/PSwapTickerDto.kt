/*
 * Holds one ticker's prices, funding fields, 24h figures and open interest as nullable strings,
 * which toVO turns into numbers and an Instant.
 */
package com.fenrolix.android.domain.data.models.websocket

/**
 * markPrice, priceChange24h and priceChangePct24h have no defaults, so every constructor call must
 * name them.
 */
data class PSwapTickerDto(
    val midPrice: String? = null,
    val markPrice: String?,
    val indexPrice: String? = null,
    val fundingRate: String? = null,
    val fundingTime: String? = null,
    val priceChange24h: String?,
    val priceChangePct24h: String?,
    val high24h: String? = null,
    val low24h: String? = null,
    val volume24h: String? = null,
    val turnover24h: String? = null,
    val openInterest: String? = null,
    val openInterestInUsdt: String? = null
)

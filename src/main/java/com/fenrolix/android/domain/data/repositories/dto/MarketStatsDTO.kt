/*
 * Carries raw market statistics for one asset as nullable fields, with numbers kept as strings,
 * before toVO converts them.
 */
package com.fenrolix.android.domain.data.repositories.dto

/**
 * Every field is nullable, including rank.
 */
data class MarketStatsDTO(
    val allTimeHigh: String?,
    val allTimeHighDate: String?,
    val allTimeLow: String?,
    val allTimeLowDate: String?,
    val circulatingSupply: String?,
    val fullyDilutedMarketCap: String?,
    val intro: String?,
    val marketCap: String?,
    val marketDominance: String?,
    val maximumSupply: String?,
    val rank: Int?,
    val totalSupply: String?,
    val volume24h: String?
)

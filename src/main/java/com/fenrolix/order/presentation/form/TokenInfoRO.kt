/*
 * Holds one token's market statistics as display-ready strings plus an integer rank, with two
 * shared instances: a blank default and a filled sample showing the expected formats.
 */
package com.fenrolix.order.presentation.form

/**
 * Every field except rank is preformatted text, so suffixes and percent signs are stored inside
 * the strings and are shown as they stand.
 */
data class TokenInfoRO(
    val allTimeHigh: String,
    val allTimeHighDate: String,
    val allTimeLow: String,
    val allTimeLowDate: String,
    val circulatingSupply: String,
    val fullyDilutedMarketCap: String,
    val intro: String,
    val marketCap: String,
    val marketDominance: String,
    val maximumSupply: String,
    val rank: Int,
    val totalSupply: String,
    val volume: String,
    val ratioVolumeByMarketCap: String,
) {
    companion object {
        /**
         * A blank value with rank 0 and every text field an empty string, usable as a default
         * before any real values are supplied.
         */
        val empty = TokenInfoRO(
            rank = 0,
            marketCap = "",
            circulatingSupply = "",
            fullyDilutedMarketCap = "",
            maximumSupply = "",
            totalSupply = "",
            marketDominance = "",
            volume = "",
            ratioVolumeByMarketCap = "",
            intro = "",
            allTimeHigh = "",
            allTimeHighDate = "",
            allTimeLow = "",
            allTimeLowDate = ""
        )

        /**
         * Filled sample values showing the expected formats: large amounts abbreviated with T, B
         * or M suffixes, shares as percentages and dates as year-month-day strings.
         */
        val preview = TokenInfoRO(
            rank = 1,
            marketCap = "1.9T",
            circulatingSupply = "19.81M BTC",
            fullyDilutedMarketCap = "2.01T",
            maximumSupply = "21M BTC",
            totalSupply = "19.81M BTC",
            marketDominance = "56.76%",
            volume = "66.86B",
            ratioVolumeByMarketCap = "3.52%",
            intro = "Bitcoin is a decentralized digital currency that can be transferred on the peer-to-peer bitcoin network.",
            allTimeHigh = "108268.44",
            allTimeHighDate = "2024-12-18",
            allTimeLow = "0.04865",
            allTimeLowDate = "2010-07-15"
        )
    }
}

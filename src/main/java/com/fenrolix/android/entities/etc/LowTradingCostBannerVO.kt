/*
 * Holds an enable flag and two titles; the empty instance is disabled with blank titles.
 */
package com.fenrolix.android.entities.etc

data class LowTradingCostBannerVO(
    val enable: Boolean,
    val accountBannerTitle: String,
    val orderResultBannerTitle: String,

    ) {
    companion object {
        val empty = LowTradingCostBannerVO(
            enable = false,
            accountBannerTitle = "",
            orderResultBannerTitle = ""
        )
    }
}

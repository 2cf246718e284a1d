/*
 * Holds a three-value spot snapshot as strings, plus a nullable PartialUpdate counterpart whose
 * isEmpty is true only when none of the three fields is set.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.types

data class Spot(
    val midPrice: String,
    val priceChangePct24h: String,
    val turnover24h: String,
) {
    data class PartialUpdate(
        val midPrice: String?,
        val priceChangePct24h: String?,
        val turnover24h: String?,
    ) : com.fenrolix.android.prex.webViewBridgeProtocol.utils.PartialUpdate {
        @Transient
        override val isEmpty: Boolean = (
            midPrice == null &&
                priceChangePct24h == null &&
                turnover24h == null
            )
    }
}

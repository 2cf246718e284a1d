/*
 * Holds isolated-margin figures as strings. PartialUpdate repeats them as nullable fields, and
 * reports empty only when all three are null.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.types

data class Margin(
    val isolatedMarginAvailable: String,
    val unrealizedPnl: String,
    val usdtReservedForIsolatedMargin: String,
) {
    data class PartialUpdate(
        val isolatedMarginAvailable: String?,
        val unrealizedPnl: String?,
        val usdtReservedForIsolatedMargin: String?,
    ) : com.fenrolix.android.prex.webViewBridgeProtocol.utils.PartialUpdate {
        override val isEmpty: Boolean get() {
            return isolatedMarginAvailable == null &&
                unrealizedPnl == null &&
                usdtReservedForIsolatedMargin == null
        }
    }
}

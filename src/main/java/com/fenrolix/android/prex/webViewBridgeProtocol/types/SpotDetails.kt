/*
 * Holds a spot quote's mid, ask and bid prices as strings, with a nested PartialUpdate in which
 * each price may be null.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.types

import kotlin.jvm.Transient

data class SpotDetails(
    val midPrice: String,
    val askPrice: String,
    val bidPrice: String
) {
    data class PartialUpdate(
        val midPrice: String?,
        val askPrice: String?,
        val bidPrice: String?
    ): com.fenrolix.android.prex.webViewBridgeProtocol.utils.PartialUpdate {
        /**
         * Stored once at construction and true only when all three prices are null.
         */
        @Transient
        override val isEmpty: Boolean =
            midPrice == null && 
            askPrice == null && 
            bidPrice == null
    }
}

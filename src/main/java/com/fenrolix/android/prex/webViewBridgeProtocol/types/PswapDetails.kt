/*
 * Holds index, mid, ask and bid prices as strings. The nested PartialUpdate makes each of the four
 * nullable.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.types

import com.fenrolix.android.prex.webViewBridgeProtocol.utils.PartialUpdate as PartialUpdateInterface

data class PswapDetails(
    val indexPrice: String,
    val midPrice: String,
    val askPrice: String,
    val bidPrice: String,
) {
    data class PartialUpdate(
        val indexPrice: String?,
        val midPrice: String?,
        val askPrice: String?,
        val bidPrice: String?,
    ) : PartialUpdateInterface {
        /**
         * True only when all four fields are null. Being transient, it stays out of field-based
         * serialization.
         */
        @Transient
        override val isEmpty: Boolean =
            midPrice == null &&
                indexPrice == null &&
                askPrice == null &&
                bidPrice == null
    }
}

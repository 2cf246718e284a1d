/*
 * Holds a USDT rate as a string, plus a partial form whose rate may be null.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.types

import kotlin.jvm.Transient

data class CurrencyDetails(
  val usdtRate: String,
) {
  data class PartialUpdate(
    val usdtRate: String?,
  ): com.fenrolix.android.prex.webViewBridgeProtocol.utils.PartialUpdate {
    /**
     * Transient keeps this flag out of serialized output; it is true only when usdtRate is null.
     */
    @Transient
    override val isEmpty = usdtRate == null
  }
}

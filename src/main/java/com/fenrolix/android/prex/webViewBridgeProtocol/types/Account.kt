/*
 * Holds an account's trade mode, plus a partial form whose fields may be null.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.types

import kotlin.jvm.Transient

data class Account(
  val tradeMode: String,
) {
  data class PartialUpdate(
    val tradeMode: String?,
  ): com.fenrolix.android.prex.webViewBridgeProtocol.utils.PartialUpdate {
    /**
     * Transient keeps this derived flag out of serialized output; it is true only when tradeMode
     * is null.
     */
    @Transient
    override val isEmpty = tradeMode == null
  }
}

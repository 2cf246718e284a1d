/*
 * Carries only the origin location and symbol for sharing a holding as a serializable navigation
 * argument; empty uses the asset holdings panel and a blank symbol.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceLocation
import java.io.Serializable

data class ShareHoldingNavArgument(
  val from: ShareTradePerformanceLocation,
  val symbol: String,
  ) : ShareTradePerformanceNavArgument, Serializable {
  companion object {
    val empty = ShareHoldingNavArgument(
      from = ShareTradePerformanceLocation.AssetHoldingsPanel,
      symbol = "",
    )
  }
}

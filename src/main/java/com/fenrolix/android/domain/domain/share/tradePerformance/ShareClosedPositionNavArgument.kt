/*
 * Bundles the figures of one closed position (side, leverage, entry and closing prices, realized
 * profit and loss, margin and size) into a serializable navigation argument of the
 * trade-performance share type. As a data class, it gives copies with changed fields without
 * altering the original.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceLocation
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import java.io.Serializable

/**
 * Only selectedPercent and pnlTopPercentile have defaults, both 100, so every other field must be
 * passed explicitly.
 */
data class ShareClosedPositionNavArgument(
  val from: ShareTradePerformanceLocation,
  val symbol: String,
  val positionSide: PositionSide,
  val leverage: Int,
  val entryPrice: PrexNumber,
  val closingPrice: PrexNumber,
  val realizedPnl: PrexNumber,
  val realizedPercent: PrexNumber,
  val selectedPercent: PrexNumber = PrexNumber.fromNumber(100), // 기본적으로 100%
  val pnlTopPercentile: PrexNumber = PrexNumber.fromNumber(100),
  val isPnlTopPercentileValid: Boolean,
  val initMargin: PrexNumber,
  val amount: PrexNumber,
  val position: PrexNumber,
) : ShareTradePerformanceNavArgument, Serializable {
  companion object {
    /**
     * Default instance with a blank symbol, side NONE, leverage 1, zero prices and amounts, and
     * the percentile flag false.
     */
    val empty = ShareClosedPositionNavArgument(
      from = ShareTradePerformanceLocation.OrderFormOrAssetPositionPanel,
      symbol = "",
      positionSide = PositionSide.NONE,
      leverage = 1,
      entryPrice = PrexNumber.fromNumber(0),
      closingPrice = PrexNumber.fromNumber(0),
      realizedPnl = PrexNumber.fromNumber(0),
      realizedPercent = PrexNumber.fromNumber(0),
      selectedPercent = PrexNumber.fromNumber(100),
      pnlTopPercentile = PrexNumber.fromNumber(100),
      isPnlTopPercentileValid = false,
      initMargin = PrexNumber.ZERO,
      amount = PrexNumber.ZERO,
      position = PrexNumber.ZERO,
    )
  }

}

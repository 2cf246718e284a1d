/*
 * Turns a SymbolInfoPipVO into display-ready text, statuses and chart points for one symbol's info
 * panel. fromVO reads the instrument for name, icon and price precision, pSwap for mid price and
 * 24h change, and positionMap for position count and unrealized PnL totals. The companion also
 * holds two fixed instances: preview with sample values, and empty as a loading placeholder with
 * blank fields.
 */
package com.fenrolix.android.prex.presentations.ui.order.pip

import com.fenrolix.android.entities.order.pip.SymbolInfoPipVO
import com.fenrolix.android.entities.position.openPositionCount
import com.fenrolix.android.entities.position.unrealizedPnlPctSum
import com.fenrolix.android.entities.position.unrealizedPnlSum
import com.fenrolix.android.kotlinUtils.datetime.toLocalDateTimeString
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.core.component.chart.ChartData
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.PriceChangeStatus
import com.fenrolix.core.ext.pnlPctStatus
import com.fenrolix.core.ext.pnlStatus
import com.fenrolix.core.ext.priceChangeStatus
import com.fenrolix.core.ext.sign
import com.fenrolix.core.ext.toDisplayPnl
import com.fenrolix.core.ext.toDisplayPnlPct

/**
 * Every value is already formatted or classified, so consumers only display strings and map status
 * enums to styling, with no number handling.
 */
data class SymbolInfoPipRO(
  val isLoading: Boolean,
  val displayShortName: String,
  val icon: String,
  val price: String,
  val pricePctChangeStatus: PriceChangeStatus,
  val pricePctChange24h: String,
  val priceChangeStatus: PriceChangeStatus,
  val openPositionCount: Int,
  val openPositionPnlStatus: PnlStatus,
  val openPositionPnlPctStatus: PnlStatus,
  val openPositionUnrealizedPnlSum: String,
  val openPositionUnrealizedPnlPercentSum: String,
  val chartData: List<ChartData>,
) {
  companion object {
    /**
     * Two separate trend statuses come out of this mapping: pricePctChangeStatus follows the 24h
     * percent change, while priceChangeStatus follows priceGapAtFirstAndLast. The two can
     * therefore disagree, for example a symbol up over 24h whose first-to-last gap is negative.
     */
    fun fromVO(symbolInfo: SymbolInfoPipVO): SymbolInfoPipRO {
      val instrument = symbolInfo.instrument
      val pSwap = symbolInfo.pSwap
      // The map is used as given here; only the position count is narrowed, by passing
      // instrument.symbol to openPositionCount.
      val filteredPositions = symbolInfo.positionMap

      // Each sum is computed once and feeds both its status and its display string, so the shown
      // sign and the status always come from the same value.
      val unrealizedPnlSum = filteredPositions.unrealizedPnlSum()
      val openPositionPnlStatus = unrealizedPnlSum.pnlStatus()
      val unrealizedPnlPercentSum = filteredPositions.unrealizedPnlPctSum()
      val openPositionPnlPctStatus = unrealizedPnlPercentSum.pnlPctStatus()

      // The price uses instrument.pricePrecision decimals with commas and zero padding, so
      // precision 2 pads a mid price of 5 to two decimals. The 24h change is fixed at 2 decimals,
      // uses changePct rounding and carries a percent unit. Chart timestamps become local
      // date-time strings, and point values pass through unchanged.
      return SymbolInfoPipRO(
        isLoading = symbolInfo.isLoading,
        displayShortName = instrument.displayShortName,
        icon = instrument.icon,
        price = pSwap.midPrice.toString(
          decimals = instrument.pricePrecision,
          useComma = true,
          padZeros = true,
        ),
        pricePctChangeStatus = pSwap.priceChangePct24h.priceChangeStatus(),
        pricePctChange24h = pSwap.priceChangePct24h.toString(
          decimals = 2,
          roundingMode = PrexRoundingType.changePct,
          useComma = true,
          padZeros = true,
          unit = PrexNumberUnit.Percent,
        ),
        priceChangeStatus = symbolInfo.priceGapAtFirstAndLast.priceChangeStatus(),
        openPositionCount = filteredPositions.openPositionCount(instrument.symbol),
        openPositionPnlStatus = openPositionPnlStatus,
        openPositionPnlPctStatus = openPositionPnlPctStatus,
        openPositionUnrealizedPnlSum = unrealizedPnlSum.toDisplayPnl(),
        openPositionUnrealizedPnlPercentSum = unrealizedPnlPercentSum.toDisplayPnlPct(),
        chartData = symbolInfo.chartData.map { ChartData(it.timestamp.toLocalDateTimeString(), it.value) },
      )
    }

    /**
     * The chart labels here are empty strings, and both PnL strings are built by prefixing
     * PnlStatus.PLUS.sign() to plain text.
     */
    val preview =
      SymbolInfoPipRO(
        isLoading = false,
        displayShortName = "BTC",
        icon = "https://static.example/images/wallet/logo/btc.svg",
        price = "86,968.9",
        pricePctChangeStatus = PriceChangeStatus.UP,
        pricePctChange24h = "2.5%",
        priceChangeStatus = PriceChangeStatus.UP,
        openPositionCount = 3,
        openPositionPnlStatus = PnlStatus.PLUS,
        openPositionPnlPctStatus = PnlStatus.PLUS,
        openPositionUnrealizedPnlSum = PnlStatus.PLUS.sign() + "1000.0",
        openPositionUnrealizedPnlPercentSum = PnlStatus.PLUS.sign() + "10.0%",
        chartData =
          listOf(
            ChartData("", PrexNumber.fromNumber(100)),
            ChartData("", PrexNumber.fromNumber(90)),
            ChartData("", PrexNumber.fromNumber(150)),
            ChartData("", PrexNumber.fromNumber(120)),
            ChartData("", PrexNumber.fromNumber(140)),
          ),
      )

    /**
     * Marks the state as loading, with blank text, ZERO statuses, a count of 0 and no chart
     * points.
     */
    val empty =
      SymbolInfoPipRO(
        isLoading = true,
        displayShortName = "",
        icon = "",
        price = "",
        pricePctChangeStatus = PriceChangeStatus.ZERO,
        pricePctChange24h = "",
        priceChangeStatus = PriceChangeStatus.ZERO,
        openPositionCount = 0,
        openPositionPnlStatus = PnlStatus.ZERO,
        openPositionPnlPctStatus = PnlStatus.ZERO,
        openPositionUnrealizedPnlSum = "",
        openPositionUnrealizedPnlPercentSum = "",
        chartData = emptyList(),
      )
  }
}

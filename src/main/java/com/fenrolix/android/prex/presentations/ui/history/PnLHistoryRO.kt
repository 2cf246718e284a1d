/*
 * Builds the immutable UI state for the PnL history screen from domain value objects: a Total
 * section with a padded daily chart, PSwap and Spot analysis sections with signed amount strings
 * and chart points, plus the tab list and placeholder flag. PnLHistoryVO.toRO is the entry point
 * and calls the per-section converters, which in turn map banners. Every timestamp is formatted in
 * UTC, so chart dates do not shift with the device time zone.
 */
package com.fenrolix.android.prex.presentations.ui.history

import androidx.annotation.DrawableRes
import com.fenrolix.android.entities.history.PnLHistoryItem
import com.fenrolix.android.entities.history.PnLHistoryTab
import com.fenrolix.android.entities.history.PnlHistoryBannerType
import com.fenrolix.android.kotlinUtils.datetime.toLocalDateTimeString
import com.fenrolix.android.kotlinUtils.extension.isSafeIndex
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.prex.presentations.ui.asset.PnlRO
import com.fenrolix.core.ext.PnlStatus
import kotlinx.datetime.TimeZone
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.history.PSwapPnlHistoryVO
import com.fenrolix.android.entities.history.PnLHistoryVO
import com.fenrolix.android.entities.history.PnlHistoryBannerVO
import com.fenrolix.android.entities.history.SpotPnlHistoryVO
import com.fenrolix.android.entities.history.TotalPnlHistoryVO
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.component.chart.ChartData
import com.fenrolix.core.ext.pnlStatus
import com.fenrolix.core.ext.sign
import kotlin.time.Duration.Companion.days
import kotlinx.datetime.Clock

/**
 * Screen state holding all three sections at once; selectedTab only decides which section's values
 * derived properties such as updatedTime read.
 */
data class PnLHistoryRO(
  val totalPnLHistoryRO: TotalPnLHistoryRO = TotalPnLHistoryRO(),
  val pSwapPnLHistoryRO: PnLHistoryAnalysisRO = PnLHistoryAnalysisRO(),
  val spotPnLHistoryRO: PnLHistoryAnalysisRO = PnLHistoryAnalysisRO(),
  val pnlHistoryTabs: List<PnLHistoryTab> = listOf(),
  val selectedTab: PnLHistoryTab = PnLHistoryTab.Empty,
  val showPlaceholder: Boolean = false
){
  /**
   * Chart point for the analysis sections; distinct from the core chart ChartData used by the
   * Total section, which this nested name shadows inside PnLHistoryRO.
   */
  data class ChartData(
    val date: String,
    val pnl: PrexNumber
  ){
    companion object{
      fun empty() = ChartData("", PrexNumber.ZERO)
      /**
       * Formats the item's date in UTC as "yy.MM.dd" and keeps the PnL number unchanged.
       */
      fun create(
        item: PnLHistoryItem
      ) = ChartData(
        date = item.date.toLocalDateTimeString(
          TimeZone.UTC,
          "yy.MM.dd",
        ),
        pnl = item.pnl
      )
    }
  }

  /**
   * Tabs other than Total, PSwap and Spot, such as Empty, yield an empty string.
   */
  val updatedTime: String
    get() = when (selectedTab) {
      PnLHistoryTab.Total -> totalPnLHistoryRO.updatedTime
      PnLHistoryTab.PSwap -> pSwapPnLHistoryRO.updatedTime
      PnLHistoryTab.Spot -> spotPnLHistoryRO.updatedTime
      else -> ""
    }

  /**
   * Total section state; dailyPnlChartData may contain zero-filled padding points, while
   * originalDailyPnlChartDataCount keeps the number of real entries.
   */
  data class TotalPnLHistoryRO(
    val updatedTime: String = "",
    val todayPnl: PnlRO = PnlRO.empty,
    val isCalculatedTodayPnl: Boolean = false,
    val dailyPnlChartData: List<com.fenrolix.core.component.chart.ChartData>  = emptyList(),
    val originalDailyPnlChartDataCount: Int = 0,
    val isFetched: Boolean = false,
  ) {
    /**
     * Index-guarded lookup of a chart point's value, returning zero instead of throwing when the
     * index is outside the list.
     */
    fun getPnl(index: Int) : PrexNumber {
      if(dailyPnlChartData.isSafeIndex(index)) {
        return dailyPnlChartData[index].yValue
      }
      return PrexNumber.ZERO
    }
  }

  /**
   * PSwap or Spot section state; the PnL strings already carry their sign, and each matching
   * status field lets the UI style them.
   */
  data class PnLHistoryAnalysisRO(
    val updatedTime: String = "",
    val todayPnl: String = "",
    val todayPnlStatus: PnlStatus = PnlStatus.ZERO,
    val weeklyPnl: String = "",
    val weeklyPnlStatus: PnlStatus = PnlStatus.ZERO,
    val monthlyPnl: String = "",
    val monthlyPnlStatus: PnlStatus = PnlStatus.ZERO,
    val cumulativePnlChartData: List<ChartData>  = emptyList(),
    val dailyPnlChartData: List<ChartData>  = emptyList(),
    val banners: List<PnLHistoryAnalysisBannerRO> = emptyList()
  )

  /**
   * Banner ready for display, with a drawable id and localized or server-supplied texts.
   */
  data class PnLHistoryAnalysisBannerRO(
    val type: PnlHistoryBannerType,
    @DrawableRes val vectorResourceId: Int,
    val text: String,
    val linkText: String,
    val linkUrl: String
  )
}

fun TotalPnlHistoryVO.toRO(
    pnlRo: PnlRO,
    isCalculatedTodayPnl: Boolean,
): PnLHistoryRO.TotalPnLHistoryRO {
    // Minimum number of daily points the Total chart is given.
    val defaultSize = 7

    // Pads the daily history to at least seven points; longer histories are kept whole and never
    // trimmed.
    val pnlHistoryVo: List<PnLHistoryItem> = run {
        // With no data, seven zero points end at the current instant, one day apart: now minus 6
        // days through now.
        if (dailyPnlHistory.isEmpty()) {
            // Generate items for all default dates
            val now = Clock.System.now()
            (1..defaultSize).map { i ->
                PnLHistoryItem(
                    date = now - (defaultSize - i).days,
                    pnl = PrexNumber.ZERO
                )
            }
        } else if (dailyPnlHistory.size < defaultSize) {
            // Generate items for missing dates
            val missingCount = defaultSize - dailyPnlHistory.size
            // The first entry is taken as the earliest date, so padding lands before it; for
            // example, 4 entries give missingCount 3 and zero points at that date minus 3, 2 and 1
            // days.
            val earliestExistingDate = dailyPnlHistory.first().date

            val missingItems = (0 until missingCount).map { i ->
                PnLHistoryItem(
                    date = earliestExistingDate - (missingCount - i).days,
                    pnl = PrexNumber.ZERO
                )
            }
            // Padding is prepended so the real entries stay at the end of the chart.
            missingItems + dailyPnlHistory
        } else {
            dailyPnlHistory
        }
    }

    // originalDailyPnlChartDataCount stores the unpadded size, which is 0 when the whole chart is
    // padding, and isFetched marks the state as built from loaded data.
    return PnLHistoryRO.TotalPnLHistoryRO(
        updatedTime = updateTime.toLocalDateTimeString(
            zone = TimeZone.UTC,
            pattern = "yy.MM.dd, HH:mm:ss"
        ),
        todayPnl = pnlRo,
        isCalculatedTodayPnl = isCalculatedTodayPnl,
        dailyPnlChartData = pnlHistoryVo.map { item ->
            ChartData(
                xValue = item.date.toLocalDateTimeString(
                    zone = TimeZone.UTC,
                    pattern = "yy.MM.dd"
                ),
                yValue = item.pnl
            )
        },
        originalDailyPnlChartDataCount = dailyPnlHistory.size,
        isFetched = true
    )
}

/**
 * Assembles the whole screen state; today's total PnL and percent come from getTodayPnl and
 * getTodayPnlPercent rather than from the Total history itself.
 */
fun PnLHistoryVO.toRO(): PnLHistoryRO {
    return PnLHistoryRO(
        totalPnLHistoryRO = totalPnLHistoryVO.toRO(
            PnlRO(
                pnl = getTodayPnl(),
                pnlPercent = getTodayPnlPercent()
            ),
            isCalculatedTodayPnl = assetsBalanceHistoryVO.isCalculatedTodayPnl
        ),
        pSwapPnLHistoryRO = pSwapPnLHistoryVO.toRO(),
        spotPnLHistoryRO = spotPnlHistoryVO.toRO(),
        pnlHistoryTabs = (if (regulationType.isSpotOnlyRegulation()) pnlHistoryTabsForSpotOnly else pnlHistoryTabs),
        selectedTab = selectedPnLHistoryTab,
        showPlaceholder = (!pnlHistoryLoaded && isPendingOrderMapEmpty) || isPositionMapEmpty || isWalletMapEmpty || isPrivateAccountMapEmpty
    )
}

/**
 * The when is exhaustive without an else, so a new banner type stops compilation until it gets a
 * branch. Each branch picks an icon and localized texts, and the link URL is always passed through
 * unchanged.
 */
fun PnlHistoryBannerVO.toRO(): PnLHistoryRO.PnLHistoryAnalysisBannerRO {
    return when (this.type) {
        PnlHistoryBannerType.SpotPnLHistory -> {
            PnLHistoryRO.PnLHistoryAnalysisBannerRO(
                type = type,
                vectorResourceId = R.drawable.ic_mode_leverage_color,
                text = ResourceProvider.getString(R.string.pnl_anlysis_spot_pnl_history_banner_text),
                linkText = ResourceProvider.getString(R.string.pnl_anlysis_spot_pnl_history_banner_link),
                linkUrl = this.linkUrl
            )
        }
        PnlHistoryBannerType.SpotTradeHistory -> {
            PnLHistoryRO.PnLHistoryAnalysisBannerRO(
                type = type,
                vectorResourceId = R.drawable.ic_spot_trade_pswap,
                text = ResourceProvider.getString(R.string.pnl_anlysis_spot_trade_history_banner_text),
                linkText = ResourceProvider.getString(R.string.pnl_anlysis_spot_trade_history_banner_link),
                linkUrl = this.linkUrl
            )
        }
        // Custom banners keep the text and link text carried by the value object instead of
        // resource strings.
        PnlHistoryBannerType.Custom -> {
            PnLHistoryRO.PnLHistoryAnalysisBannerRO(
                type = type,
                vectorResourceId = R.drawable.ic_spot_trade_pswap,
                text = text,
                linkText = linkText,
                linkUrl = this.linkUrl
            )
        }
        PnlHistoryBannerType.PSwapPnLHistory -> {
            PnLHistoryRO.PnLHistoryAnalysisBannerRO(
                type = type,
                vectorResourceId = R.drawable.ic_mode_leverage_color,
                text = ResourceProvider.getString(R.string.pnl_anlysis_pswap_pnl_history_banner_text),
                linkText = ResourceProvider.getString(R.string.pnl_anlysis_pswap_pnl_history_banner_link),
                linkUrl = this.linkUrl
            )
        }
        PnlHistoryBannerType.PSwapPositionHistory -> {
            PnLHistoryRO.PnLHistoryAnalysisBannerRO(
                type = type,
                vectorResourceId = R.drawable.ic_spot_trade_pswap,
                text = ResourceProvider.getString(R.string.pnl_anlysis_pswap_position_history_banner_text),
                linkText = ResourceProvider.getString(R.string.pnl_anlysis_pswap_position_history_banner_link),
                linkUrl = this.linkUrl
            )
        }
    }
}

/**
 * The sign comes only from the status while the amount is formatted from its absolute value, so a
 * negative number is never shown with two signs.
 */
fun PSwapPnlHistoryVO.toRO(): PnLHistoryRO.PnLHistoryAnalysisRO {
    // Statuses are computed once and reused both for the sign prefix and for the status fields.
    val todayStatus = todayPnl.pnlStatus()
    val weeklyStatus = weeklyPnl.pnlStatus()
    val monthlyStatus = monthlyPnl.pnlStatus()

    return PnLHistoryRO.PnLHistoryAnalysisRO(
        updatedTime = updateTime.toLocalDateTimeString(
            zone = TimeZone.UTC,
            pattern = "yy.MM.dd, HH:mm:ss"
        ),
        todayPnl = todayStatus.sign() + todayPnl.abs().toUsdtAmountString(
            isThousandsGroupSeparatorEnabled = true
        ),
        todayPnlStatus = todayStatus,
        weeklyPnl = weeklyStatus.sign() + weeklyPnl.abs().toUsdtAmountString(
            isThousandsGroupSeparatorEnabled = true
        ),
        weeklyPnlStatus = weeklyStatus,
        monthlyPnl = monthlyStatus.sign() + monthlyPnl.abs().toUsdtAmountString(
            isThousandsGroupSeparatorEnabled = true
        ),
        monthlyPnlStatus = monthlyStatus,
        cumulativePnlChartData = cumulativePnlHistory.map {
            PnLHistoryRO.ChartData.create(it)
        },
        dailyPnlChartData = dailyPnlHistory.map {
            PnLHistoryRO.ChartData.create(it)
        },
        banners = banners.map { it.toRO() }
    )
}

/**
 * Same mapping as the PSwap converter, applied to Spot history, including UTC timestamps and
 * banner conversion.
 */
fun SpotPnlHistoryVO.toRO(): PnLHistoryRO.PnLHistoryAnalysisRO {
    val todayStatus = todayPnl.pnlStatus()
    val weeklyStatus = weeklyPnl.pnlStatus()
    val monthlyStatus = monthlyPnl.pnlStatus()

    return PnLHistoryRO.PnLHistoryAnalysisRO(
        updatedTime = updateTime.toLocalDateTimeString(
            zone = TimeZone.UTC,
            pattern = "yy.MM.dd, HH:mm:ss"
        ),
        todayPnl = todayStatus.sign() + todayPnl.abs().toUsdtAmountString(
            isThousandsGroupSeparatorEnabled = true
        ),
        todayPnlStatus = todayStatus,
        weeklyPnl = weeklyStatus.sign() + weeklyPnl.abs().toUsdtAmountString(
            isThousandsGroupSeparatorEnabled = true
        ),
        weeklyPnlStatus = weeklyStatus,
        monthlyPnl = monthlyStatus.sign() + monthlyPnl.abs().toUsdtAmountString(
            isThousandsGroupSeparatorEnabled = true
        ),
        monthlyPnlStatus = monthlyStatus,
        cumulativePnlChartData = cumulativePnlHistory.map {
            PnLHistoryRO.ChartData.create(it)
        },
        dailyPnlChartData = dailyPnlHistory.map {
            PnLHistoryRO.ChartData.create(it)
        },
        banners = banners.map { it.toRO() }
    )
}

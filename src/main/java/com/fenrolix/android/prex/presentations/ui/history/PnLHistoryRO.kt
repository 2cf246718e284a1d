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

data class PnLHistoryRO(
  val totalPnLHistoryRO: TotalPnLHistoryRO = TotalPnLHistoryRO(),
  val pSwapPnLHistoryRO: PnLHistoryAnalysisRO = PnLHistoryAnalysisRO(),
  val spotPnLHistoryRO: PnLHistoryAnalysisRO = PnLHistoryAnalysisRO(),
  val pnlHistoryTabs: List<PnLHistoryTab> = listOf(),
  val selectedTab: PnLHistoryTab = PnLHistoryTab.Empty,
  val showPlaceholder: Boolean = false
){
  data class ChartData(
    val date: String,
    val pnl: PrexNumber
  ){
    companion object{
      /**
       * Placeholder point with a blank date and zero PnL.
       */
      fun empty() = ChartData("", PrexNumber.ZERO)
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
   * Reads the timestamp of whichever tab is selected; Empty or any other tab yields an empty
   * string.
   */
  val updatedTime: String
    get() = when (selectedTab) {
      PnLHistoryTab.Total -> totalPnLHistoryRO.updatedTime
      PnLHistoryTab.PSwap -> pSwapPnLHistoryRO.updatedTime
      PnLHistoryTab.Spot -> spotPnLHistoryRO.updatedTime
      else -> ""
    }

  data class TotalPnLHistoryRO(
    val updatedTime: String = "",
    val todayPnl: PnlRO = PnlRO.empty,
    val isCalculatedTodayPnl: Boolean = false,
    val dailyPnlChartData: List<com.fenrolix.core.component.chart.ChartData>  = emptyList(),
    val originalDailyPnlChartDataCount: Int = 0,
    val isFetched: Boolean = false,
  ) {
    /**
     * Returns zero instead of throwing whenever isSafeIndex rejects the index, so a chart cursor
     * outside the data reads as no PnL.
     */
    fun getPnl(index: Int) : PrexNumber {
      if(dailyPnlChartData.isSafeIndex(index)) {
        return dailyPnlChartData[index].yValue
      }
      return PrexNumber.ZERO
    }
  }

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

  data class PnLHistoryAnalysisBannerRO(
    val type: PnlHistoryBannerType,
    @DrawableRes val vectorResourceId: Int,
    val text: String,
    val linkText: String,
    val linkUrl: String
  )
}

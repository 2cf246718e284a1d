/*
 * Declares callbacks for page views, back navigation, tab selection, chart and tooltip taps, and
 * banner taps, with implementations deciding each one's effect.
 */
package com.fenrolix.android.prex.presentations.ui.history

import com.fenrolix.analytics.AnalyticsPnlChartType
import com.fenrolix.android.entities.history.PnLHistoryTab
import com.fenrolix.android.entities.history.PnlHistoryBannerType

interface PnLHistoryUserAction {
    fun onPageView()
    fun onNavigateUp()
    fun onClickPnlHistoryTab(tab: PnLHistoryTab)
    fun onChartTapped(tab: PnLHistoryTab, chartType: AnalyticsPnlChartType)
    fun onChartTooltipTapped(tab: PnLHistoryTab, chartType: AnalyticsPnlChartType)
    /**
     * The link URL arrives with the banner type, so implementations get the target directly.
     */
    fun onBannerTapped(type: PnlHistoryBannerType, linkUrl: String)
}

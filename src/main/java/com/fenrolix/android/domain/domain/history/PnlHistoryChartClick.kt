/*
 * Action for a chart tap, carrying the tab and chart type; the reducer returns the current state
 * for it.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.analytics.AnalyticsPnlChartType
import com.fenrolix.android.entities.history.PnLHistoryTab

data class PnlHistoryChartClick(
    val tab: PnLHistoryTab,
    val chartType: AnalyticsPnlChartType,
) : PnLHistoryAction()

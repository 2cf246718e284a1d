/*
 * Action for a chart tooltip tap, carrying tab and chart type; the reducer returns the current
 * state unchanged.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.analytics.AnalyticsPnlChartType
import com.fenrolix.android.entities.history.PnLHistoryTab

data class PnlHistoryChartTooltipClick(
    val tab: PnLHistoryTab,
    val chartType: AnalyticsPnlChartType,
) : PnLHistoryAction()

/*
 * Adapts a (DrawScope, Int) draw callback to totalPnlDailyChartLambda2. It supplies the captured
 * total PnL history and the y-axis grid line style ahead of the scope and y.
 */
package com.fenrolix.android.prex.presentations.ui.history.widget

import androidx.compose.ui.graphics.drawscope.DrawScope
import com.fenrolix.android.prex.presentations.ui.history.PnLHistoryRO
import com.fenrolix.core.component.chart.YAxisGridLineStyle

class TotalPnlDailyChartCardLambda2(val pnlHistoryRO: PnLHistoryRO.TotalPnLHistoryRO, val yAxisGridLineStyle: YAxisGridLineStyle) : Function2<DrawScope, Int, Unit> {
    override fun invoke(drawScope: DrawScope, y: Int) {
        return TotalPnlDailyChartCardContentLambda.totalPnlDailyChartLambda2(pnlHistoryRO, yAxisGridLineStyle, drawScope, y)
    }
}

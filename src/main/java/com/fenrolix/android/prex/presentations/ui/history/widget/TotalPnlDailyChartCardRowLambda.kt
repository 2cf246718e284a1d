/*
 * Shows the chart's x-axis end labels in one full-width row, using the xValue strings from
 * dailyPnlChartData as they are. Entries between the first and the last get no label.
 */
package com.fenrolix.android.prex.presentations.ui.history.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.android.prex.presentations.ui.history.PnLHistoryRO
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/** X-axis labels of the daily chart: the first and the last entry's x value. */
internal class TotalPnlDailyChartCardRowLambda(internal val pnlHistoryRO: PnLHistoryRO.TotalPnLHistoryRO) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // This size check guards the index reads below, so an empty list shows nothing instead of
        // failing at index 0.
        if (pnlHistoryRO.dailyPnlChartData.size > 0) {
            // SpaceBetween pins the first label to the start edge and the last label to the end
            // edge.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                PrexText(
                    text = pnlHistoryRO.dailyPnlChartData[0].xValue,
                    color = PrexTheme.color.neutral3,
                    style = PrexTheme.typeScale.textRegularXS
                )
                // With a single entry, size - 1 is 0, so both sides show the same text.
                PrexText(
                    text = pnlHistoryRO.dailyPnlChartData[pnlHistoryRO.dailyPnlChartData.size - 1].xValue,
                    color = PrexTheme.color.neutral3,
                    style = PrexTheme.typeScale.textRegularXS
                )
            }
        }
    }
}

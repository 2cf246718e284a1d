/*
 * Called once per axis value with a box scope. The label text comes from formattedYAxisValue,
 * which uses the captured legend builder.
 */
package com.fenrolix.android.prex.presentations.ui.history.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.prex.presentations.ui.history.PnLHistoryRO
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.chart.BalancedLegendBuilder
import com.fenrolix.core.component.chart.formattedYAxisValue
import com.fenrolix.core.theme.PrexTheme

/** Y-axis label of the daily chart, shown only once the history is fetched. */
internal class TotalPnlDailyChartCardBoxLambda(internal val pnlHistoryRO: PnLHistoryRO.TotalPnLHistoryRO, internal val legendBuilder: BalancedLegendBuilder) {
    @Composable
    operator fun invoke(scope: BoxScope, axisValue: PrexNumber) {
        // While isFetched is false, the call emits nothing and leaves the box area empty.
        if (pnlHistoryRO.isFetched) {
            // End arrangement pushes the text and its trailing spacer to the row's end edge.
            Row(horizontalArrangement = Arrangement.End) {
                // Right-aligned text and level-1 content colour keep every axis label the same
                // style.
                PrexText(
                    text = formattedYAxisValue(legendBuilder, axisValue),
                    color = PrexTheme.fdsColor.contentDefaultLevel1,
                    textAlign = TextAlign.End,
                    style = PrexTheme.typeScale.textRegularS
                )
                // Leaves an 8 dp gap between the label and the row's end edge.
                Spacer(Modifier.width(8.dp))
            }
        }
    }
}

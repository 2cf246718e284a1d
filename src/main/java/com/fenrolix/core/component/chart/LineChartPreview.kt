/*
 * Renders a themed LineChart preview at 360 by 200 dp with eight dated points, so the line and its
 * legend can be checked in the preview pane.
 */
package com.fenrolix.core.component.chart

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.kotlinUtils.number.PrexNumber

@PrexComponentPreview
@Composable
private fun LineChartPreview() {
    PrexComponentTheme {
        // The y values run from 300 to 2000 and the minimum is not zero, so a DefaultLegendBuilder
        // over this list takes its range-based branch.
        val list = listOf(
            ChartData(
                xValue = "Feb 23",
                yValue = PrexNumber.fromNumber(500)
            ),
            ChartData(
                xValue = "Feb 24",
                yValue = PrexNumber.fromNumber(1000)
            ),
            ChartData(
                xValue = "Feb 25",
                yValue = PrexNumber.fromNumber(300)
            ),
            ChartData(
                xValue = "Feb 26",
                yValue = PrexNumber.fromNumber(1200)
            ),
            ChartData(
                xValue = "Feb 27",
                yValue = PrexNumber.fromNumber(1800)
            ),
            ChartData(
                xValue = "Feb 28",
                yValue = PrexNumber.fromNumber(1500)
            ),
            ChartData(
                xValue = "Feb 29",
                yValue = PrexNumber.fromNumber(1300)
            ),
            ChartData(
                xValue = "Today",
                yValue = PrexNumber.fromNumber(2000)
            ),
        )
        // presentedIndexRange gets list.size - 1, which is 7, the last index. invalidateGestures
        // is a remembered no-op lambda, so the same instance survives recomposition.
        LineChart(
            modifier = Modifier.size(360.dp, 200.dp),
            presentedIndexRange = list.size - 1,
            chartState = rememberChartState(
                list = list
            ),
            invalidateGestures = remember { { _ -> } }
        )
    }
}

/*
 * Draws one full-width, centred x-axis label per chart data point. It highlights the label whose
 * data equals the chart entry at the shared current index, so changing that state recolours the
 * labels.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.chart.ChartData
import com.fenrolix.core.component.chart.ChartState
import com.fenrolix.core.theme.PrexTheme

internal class PortfolioBalanceChartLabel(
    private val chartState: ChartState,
    private val currentIndex: MutableState<Int>,
) : @Composable
        (BoxScope, ChartData) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope, data: ChartData) {
        // Equality picks the highlight, so if two data points compare equal, both labels get the
        // highlight colour.
        val isCurrent = chartState[currentIndex.value] == data
        PrexText(
            modifier = Modifier.fillMaxWidth(),
            text = data.xValue,
            color = if (isCurrent) {
                PrexTheme.fdsColor.contentDefaultLevel5
            } else {
                PrexTheme.fdsColor.contentDefaultLevel1
            },
            textAlign = TextAlign.Center,
            style = PrexTheme.typeScale.textRegularXS,
        )
    }
}

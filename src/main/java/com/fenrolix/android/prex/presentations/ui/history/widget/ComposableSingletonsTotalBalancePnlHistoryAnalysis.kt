package com.fenrolix.android.prex.presentations.ui.history.widget

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.chart.ChartData
import com.fenrolix.core.theme.PrexTheme

// Shows the x value of a chart data point, right-aligned.
internal val chartXValueLabel: @Composable BoxScope.(ChartData) -> Unit = { chartData ->
    PrexText(
        text = chartData.xValue,
        color = Color.White,
        textAlign = TextAlign.End,
        style = PrexTheme.typeScale.textRegularXS,
    )
}

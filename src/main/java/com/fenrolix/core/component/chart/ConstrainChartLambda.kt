/*
 * Constrains a composable to sit under the chart reference, aligned with its start and end edges,
 * and stretching down to the parent's bottom.
 */
package com.fenrolix.core.component.chart

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainChartLambda(val chartRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(chartRef.start)
        top.linkTo(chartRef.bottom)
        end.linkTo(chartRef.end)
        bottom.linkTo(parent.bottom)
        // The width spans exactly from the chart's start edge to its end edge.
        width = Dimension.fillToConstraints
        height = Dimension.wrapContent
    }
}

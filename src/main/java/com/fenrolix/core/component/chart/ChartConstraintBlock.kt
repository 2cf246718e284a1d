/*
 * Pins one layout item to the parent's start edge and gives it the vertical span of chartRef, so
 * it lines up with the chart's top and bottom while keeping its own width.
 */
package com.fenrolix.core.component.chart

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ChartConstraintBlock(
    private val chartRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(receiver = scope) {
            start.linkTo(anchor = parent.start)
            top.linkTo(anchor = chartRef.top)
            bottom.linkTo(anchor = chartRef.bottom)
            width = Dimension.wrapContent
            height = Dimension.fillToConstraints
        }
    }
}

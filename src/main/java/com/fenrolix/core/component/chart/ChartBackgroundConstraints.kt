/*
 * Builds the constraint block that fills the chart canvas into the area right of the y axis and
 * above the x axis.
 */
package com.fenrolix.core.component.chart

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal fun ChartBackgroundConstraints(yAxisRef: ConstrainedLayoutReference, xAxisRef: ConstrainedLayoutReference): ConstrainScope.()->Unit {
    return {
        start.linkTo(yAxisRef.end)
        top.linkTo(parent.top)
        end.linkTo(parent.end)
        bottom.linkTo(xAxisRef.top)
        // Both fill sizes stretch the canvas to its four links.
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
}

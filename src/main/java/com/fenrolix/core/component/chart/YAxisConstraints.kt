/*
 * Returns the y-axis column constraints: pinned to the parent start, spanning the chart's top to
 * bottom, with width wrapped to the labels.
 */
package com.fenrolix.core.component.chart

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal fun YAxisConstraints(chartRef: ConstrainedLayoutReference): ConstrainScope.()->Unit {
    return {
        start.linkTo(parent.start)
        top.linkTo(chartRef.top)
        bottom.linkTo(chartRef.bottom)
        width = Dimension.wrapContent
        height = Dimension.fillToConstraints
    }
}

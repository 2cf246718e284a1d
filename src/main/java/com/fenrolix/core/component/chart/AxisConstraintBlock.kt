/*
 * Constrains one layout item to the region right of the y-axis reference and above the x-axis
 * reference, reaching the parent's top and end edges.
 */
package com.fenrolix.core.component.chart

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class AxisConstraintBlock(
    private val yAxisRef: ConstrainedLayoutReference,
    private val xAxisRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(receiver = scope) {
            start.linkTo(anchor = yAxisRef.end)
            top.linkTo(anchor = parent.top)
            end.linkTo(anchor = parent.end)
            bottom.linkTo(anchor = xAxisRef.top)
            // fillToConstraints sizes the item from the links above, so it shrinks as either axis
            // grows.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}

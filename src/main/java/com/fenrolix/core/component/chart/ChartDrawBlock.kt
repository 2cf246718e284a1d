/*
 * A draw callback that gives the canvas and the state's current base list to drawChart on each
 * draw pass.
 */
package com.fenrolix.core.component.chart

import androidx.compose.ui.graphics.drawscope.DrawScope

internal class ChartDrawBlock(
    private val drawChart: (DrawScope, List<ChartData>) -> Unit,
    private val state: ChartState,
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        drawChart(scope, this.state.base)
    }
}

/*
 * Converts a tap position into a chart index through the chart state, using the input area's size,
 * and passes it to onChartTapped.
 */
package com.fenrolix.core.component.chart

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapIndexLambda(
    val onChartTapped: (Int) -> Unit,
    val state: ChartState,
    val scope: PointerInputScope,
): (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        onChartTapped(state.offsetToIndex(scope.size, offset))
    }
}

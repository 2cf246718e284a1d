/*
 * Turns each horizontal drag event into a chart index from the pointer's current position and the
 * input area's size, then reports it; dragAmount goes unused.
 */
package com.fenrolix.core.component.chart

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

internal class DragIndexLambda(
    val onChartTapped: (Int) -> Unit,
    val state: ChartState,
    val scope: PointerInputScope,
): (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        onChartTapped(state.offsetToIndex(scope.size, change.position))
    }
}

/*
 * Turns each horizontal drag event into a bar index from the pointer's current position, ignoring
 * dragAmount, and reports it through onChartTapped, so the same index may be reported many times.
 */
package com.fenrolix.core.component.chart

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

internal class DragOffsetHandler(
    private val onChartTapped: (Int) -> Unit,
    private val state: ChartState,
    private val scope: PointerInputScope,
) : Function2<PointerInputChange, Float, Unit> {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        onChartTapped(state.offsetToIndex(scope.size, change.position))
    }
}

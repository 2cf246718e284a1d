/*
 * Maps each tap position to a bar index using the size of the pointer area and reports that index
 * through onChartTapped.
 */
package com.fenrolix.core.component.chart

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapOffsetHandler(
    private val onChartTapped: (Int) -> Unit,
    private val state: ChartState,
    private val scope: PointerInputScope,
) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        onChartTapped(state.offsetToIndex(scope.size, offset))
    }
}

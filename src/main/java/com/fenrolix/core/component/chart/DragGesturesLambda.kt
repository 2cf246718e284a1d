/*
 * Installs horizontal drag detection on a pointer input scope, so each drag movement reports a
 * chart index through DragIndexLambda.
 */
package com.fenrolix.core.component.chart

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal class DragGesturesLambda(
    val onChartTapped: (Int) -> Unit,
    val state: ChartState,
) {
    suspend fun invoke(scope: PointerInputScope) {
        scope.detectHorizontalDragGestures(onHorizontalDrag = DragIndexLambda(onChartTapped, state, scope))
    }
}

package com.fenrolix.core.component.chart

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/** Detects horizontal drags across the chart canvas and follows the finger across bars. */
internal suspend fun PointerInputScope.awaitChartDrags(
    onChartTapped: (Int) -> Unit,
    state: ChartState,
) {
    // Only horizontal drags are consumed here, which leaves vertical gestures to other handlers.
    detectHorizontalDragGestures(
        onHorizontalDrag = DragOffsetHandler(
            onChartTapped = onChartTapped,
            state = state,
            scope = this,
        ),
    )
}

package com.fenrolix.core.component.chart

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/** Detects single taps on the chart canvas and maps the tap offset to a bar index. */
internal suspend fun PointerInputScope.awaitChartTaps(
    onChartTapped: (Int) -> Unit,
    state: ChartState,
) {
    // onTap receives the tap offset, not the index. TapOffsetHandler converts it to a bar index.
    detectTapGestures(
        onTap = TapOffsetHandler(
            onChartTapped = onChartTapped,
            state = state,
            scope = this,
        ),
    )
}

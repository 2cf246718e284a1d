/*
 * Installs tap detection on a pointer input scope, so each tap reports a chart index through
 * TapIndexLambda.
 */
package com.fenrolix.core.component.chart

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapGesturesLambda(
    val onChartTapped: (Int) -> Unit,
    val state: ChartState,
) {
    suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(
            onTap = TapIndexLambda(onChartTapped, state, scope)
        )
    }
}

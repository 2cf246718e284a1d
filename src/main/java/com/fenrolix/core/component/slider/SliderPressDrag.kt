/*
 * Drags a slider so its raw offset lands on the pressed point, measuring that point from the right
 * edge in right-to-left layouts.
 */
package com.fenrolix.core.component.slider

import androidx.compose.foundation.gestures.DragScope
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

internal suspend fun DragScope.sliderPressDrag(
    isRtl: Boolean,
    maxPx: Float,
    pos: Offset,
    rawOffset: State<Float>
) {
    // Drags by the gap between target and current offset, e.g. right-to-left, maxPx 300, x 100,
    // offset 150 gives dragBy(50).
    this.dragBy((if (isRtl) maxPx - pos.x else pos.x) - rawOffset.value)
}

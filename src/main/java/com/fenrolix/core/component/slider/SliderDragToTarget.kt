package com.fenrolix.core.component.slider

import androidx.compose.foundation.gestures.DragScope

// Drags by the distance from the current offset to the target offset.
internal fun sliderDragToTarget(
    target: Float,
    current: Float,
): suspend DragScope.() -> Unit = { dragBy(target - current) }

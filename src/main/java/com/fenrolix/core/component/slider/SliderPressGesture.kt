/*
 * Makes a press on the slider move the thumb to the touch point at once, then reports the press to
 * an interaction source. Each press drags the state by the gap between touch and current offset,
 * emits Press, waits for release, calls the gesture-end callback with 0 and emits Release or
 * Cancel.
 */
package com.fenrolix.core.component.slider

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import com.fenrolix.util.PrexLog
import java.util.concurrent.CancellationException

private suspend inline fun PressGestureScope.sliderPressGesture(
    draggableState: DraggableState,
    interactionSource: MutableInteractionSource,
    gestureEndAction: State<(Float) -> Unit>,
    isRtl: Boolean,
    maxPx: Float,
    rawOffset: State<Float>,
    pressPosition: Offset,
) {
    draggableState.drag(MutatePriority.UserInput) {
        // In RTL the position is measured from the right edge: with maxPx 200 and a press at x 50,
        // startPx is 150.
        val startPx = if (isRtl) maxPx - pressPosition.x else pressPosition.x
        // Dragging by this difference puts the thumb on startPx; if rawOffset is 100, deltaPx is
        // 50.
        val deltaPx = startPx - rawOffset.value
        dragBy(deltaPx)
    }

    val pressInteraction = PressInteraction.Press(pressPosition)
    interactionSource.emit(pressInteraction)
    interactionSource.emit(
        try {
            // False means the gesture was cancelled instead of released, and the end callback runs
            // in both cases.
            val released = tryAwaitRelease()
            gestureEndAction.value(0f)
            if (released) {
                PressInteraction.Release(pressInteraction)
            } else {
                PressInteraction.Cancel(pressInteraction)
            }
        } catch (cancelled: CancellationException) {
            // When the coroutine is cancelled, the end callback is skipped, but Cancel is still
            // emitted so the Press is not left open.
            PrexLog.d("Slider interaction canceled", cancelled)
            PressInteraction.Cancel(pressInteraction)
        },
    )
}

/**
 * A press moves the thumb under the finger; a tap then hands its position, mirrored in RTL, to
 * onTabAction. Disabled sliders ignore touches.
 */
internal fun Modifier.sliderPressModifier(
    draggableState: DraggableState,
    interactionSource: MutableInteractionSource,
    maxPx: Float,
    isRtl: Boolean,
    rawOffset: State<Float>,
    gestureEndAction: State<(Float) -> Unit>,
    onTabAction: State<(Float) -> Unit>,
    enabled: Boolean,
): Modifier = if (enabled) {
    // Detection restarts when a key changes; rawOffset and the callbacks are read through State at
    // use time, so they are not keys.
    pointerInput(draggableState, interactionSource, maxPx, isRtl) {
        detectTapGestures(
            onPress = { pos ->
                sliderPressGesture(draggableState, interactionSource, gestureEndAction, isRtl, maxPx, rawOffset, pos)
            },
            onTap = { pos ->
                onTabAction.value.invoke(if (isRtl) maxPx - pos.x else pos.x)
            },
        )
    }
} else {
    this
}

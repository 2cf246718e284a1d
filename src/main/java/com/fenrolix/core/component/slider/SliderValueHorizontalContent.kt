/*
 * Draws a horizontal slider inside a BoxWithConstraints and converts between pixel offsets over
 * the full width and values in valueRange. Drag deltas go through draggableState, which updates
 * rawOffset and reports values through onValueChangeState. A stopped drag runs gestureEndAction,
 * which can animate to a tick, and a tap runs onTabAction. The thumb is placed from the value
 * parameter, not from rawOffset.
 */
package com.fenrolix.core.component.slider

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.launch

internal class SliderValueHorizontalContent(
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val value: Float,
    private val activeValueRange: ClosedFloatingPointRange<Float>,
    private val tickFractions: List<Float>,
    private val allowOnlyTick: Boolean,
    private val onValueChangeFinished: ((Float) -> Unit)?,
    private val thumbSizeInDp: DpSize,
    private val track: @Composable (Modifier, Float, ClosedFloatingPointRange<Float>,
    MutableInteractionSource, List<Float>, Boolean) -> Unit,
    private val interactionSource: MutableInteractionSource,
    private val enabled: Boolean,
    private val thumbHeightMax: Boolean,
    private val onValueChangeState: State<(Float) -> Unit>,
    private val thumb: @Composable (Modifier, Dp, MutableInteractionSource, Boolean, DpSize) -> Unit
) {
    @Composable
    operator fun invoke(
        boxWithConstraintsScope: BoxWithConstraintsScope,
    ) {
        // Offsets run from 0 to the box width in pixels. No thumb width is removed here, unlike in
        // the Dp thumb placement below.
        val maxPx = boxWithConstraintsScope.constraints.maxWidth.toFloat()
        val minPx = 0f
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

        // Conversions between a pixel offset on the track and a value in valueRange
        fun scaleToUserValue(offset: Float) =
            scale(minPx, maxPx, offset, valueRange.start, valueRange.endInclusive)

        fun scaleToOffset(userValue: Float) =
            scale(valueRange.start, valueRange.endInclusive, userValue, minPx, maxPx)

        // A value outside valueRange is drawn as if it sat at the nearer end of the range.
        val coerced = value.coerceIn(valueRange.start, valueRange.endInclusive)
        val fraction = calcFraction(valueRange.start,
            valueRange.endInclusive, coerced)
        val rangeOffsetStart = scaleToOffset(activeValueRange.start)
        val rangeOffsetEnd = scaleToOffset(activeValueRange.endInclusive)
        val scope = rememberCoroutineScope()
        // Seeded from value only on the first composition. This remember never rereads value.
        val rawOffset = remember { mutableFloatStateOf(scaleToOffset(value)) }
        // The reported value follows the unclamped offset; the thumb stays inside the active range
        val draggableState = remember(maxPx, valueRange) {
            SliderDraggableState { delta ->
                val newOffset = (rawOffset.floatValue + delta).coerceIn(minPx, maxPx)
                val userValue = scaleToUserValue(newOffset)
                rawOffset.floatValue = newOffset.coerceIn(rangeOffsetStart, rangeOffsetEnd)
                onValueChangeState.value.invoke(userValue)
            }
        }
        CorrectValueSideEffect(::scaleToOffset, valueRange, rawOffset, value)
        // rememberUpdatedState makes the draggable and press modifiers always call the lambda
        // built from the current keys.
        val gestureEndAction = rememberUpdatedState<(Float) -> Unit>(
            remember(tickFractions, maxPx, allowOnlyTick, scope, draggableState, onValueChangeFinished, valueRange) {
                { velocity: Float ->
                    val current = rawOffset.floatValue
                    val target = snapValueToTick(current, tickFractions, minPx, maxPx)
                    if (allowOnlyTick && current != target) {
                        scope.launch {
                            draggableState.drag {
                                var latestValue = current
                                // Each animation frame drags by only the change since the previous
                                // frame, which latestValue tracks, so the deltas add up to target
                                // minus current.
                                Animatable(current).animateTo(target, initialVelocity = velocity) {
                                    dragBy(this.value - latestValue)
                                    latestValue = this.value
                                }
                            }
                            onValueChangeFinished?.invoke(scaleToUserValue(target))
                        }
                    } else if (!draggableState.isDragging && onValueChangeFinished != null) {
                        onValueChangeFinished.invoke(scaleToUserValue(current))
                    }
                }
            }
        )
        val onTabAction = rememberUpdatedState<(Float) -> Unit>(
            remember(tickFractions, maxPx, scope, draggableState, onValueChangeFinished, valueRange) {
                { pos: Float ->
                    val current = rawOffset.floatValue
                    // A tap snaps regardless of allowOnlyTick. If it snaps to the current offset,
                    // nothing happens, and onValueChangeFinished is not called either.
                    val target = snapValueToTick(pos, tickFractions, minPx, maxPx)
                    if (current != target) {
                        scope.launch {
                            draggableState.drag {
                                dragBy(target - current)
                            }
                            onValueChangeFinished?.invoke(scaleToUserValue(target))
                        }
                    }
                }
            }
        )
        // Example: a box width of 200dp, a thumb width of 20dp and a fraction of 0.5 give a 90dp
        // start padding. A fraction of 1 gives 180dp, so the thumb's right edge meets the box
        // edge.
        val thumbDpOffset = Dp(((boxWithConstraintsScope.maxWidth.value - thumbSizeInDp.width.value) * fraction))

        // Half-thumb padding makes the track span between the thumb centres at the two ends. The
        // active range is passed as fractions of the pixel width.
        track(
            Modifier
                .padding(horizontal = thumbSizeInDp.width / 2)
                .fillMaxWidth(),
            fraction,
            calcFraction(0f,
            maxPx, rangeOffsetStart)..calcFraction(
            0f, maxPx, rangeOffsetEnd),
            interactionSource,
            tickFractions,
            enabled
        )
        val press = Modifier
            .sliderPressModifier(
                draggableState, interactionSource, maxPx, isRtl,
                rawOffset, gestureEndAction, onTabAction, enabled,
            )
        // While isDragging is true, startDragImmediately lets a new touch start dragging without
        // waiting for touch slop. reverseDirection flips deltas in RTL layouts.
        val drag =  Modifier
            .draggable(
                state = draggableState,
                orientation = Orientation.Horizontal,
                enabled = enabled,
                interactionSource = interactionSource,
                startDragImmediately = draggableState.isDragging,
                onDragStopped = { velocity -> gestureEndAction.value.invoke(velocity) },
                reverseDirection = isRtl
            )

        // The box uses the full available height when thumbHeightMax is set, otherwise the thumb
        // height. Press handling is chained before drag handling.
        Box(
            Modifier
                .fillMaxWidth()
                .height(if (thumbHeightMax) boxWithConstraintsScope.maxHeight else thumbSizeInDp.height)
                .then(press)
                .then(drag),
            contentAlignment = Alignment.CenterStart
        ) {
            thumb(
                Modifier
                    .padding(start = thumbDpOffset)
                    .size(thumbSizeInDp)
                    .hoverable(interactionSource),
                thumbDpOffset,
                interactionSource,
                enabled,
                thumbSizeInDp
            )
        }
    }
}

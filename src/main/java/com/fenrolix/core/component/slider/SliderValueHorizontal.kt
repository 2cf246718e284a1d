package com.fenrolix.core.component.slider

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.fenrolix.core.theme.PrexTheme
import kotlin.math.abs
import kotlinx.coroutines.coroutineScope

/**
 * A horizontal slider over valueRange. The thumb can only be moved inside activeValueRange, while
 * onValueChange still reports the unclamped value under the finger. With allowOnlyTick the thumb
 * snaps to the nearest tick of stepsList when released or tapped.
 */
@Composable
fun SliderValueHorizontal(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    activeValueRange: ClosedFloatingPointRange<Float> = valueRange,
    steps: Int = 0,
    stepsList: (Int, ClosedFloatingPointRange<Float>) -> List<Float> = { count, range ->
        defaultStepsToTickFractions(count, range)
    },
    allowOnlyTick: Boolean = steps > 0,
    onValueChangeFinished: ((Float) -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    thumbSize: DpSize = DpSize(20.dp, 20.dp),
    thumbHeightMax: Boolean = false,
    track: @Composable (Modifier, Float, ClosedFloatingPointRange<Float>, MutableInteractionSource, List<Float>, Boolean) -> Unit =
        { trackModifier, fraction, activeRange, source, tickFractions, isEnabled ->
            DefaultTrack(trackModifier, fraction, activeRange, source, tickFractions, isEnabled)
        },
    thumb: @Composable (Modifier, Dp, MutableInteractionSource, Boolean, DpSize) -> Unit =
        { thumbModifier, offset, source, isEnabled, size ->
            DefaultThumb(thumbModifier, offset, source, isEnabled, size)
        },
) {
    val onValueChangeState = rememberUpdatedState(onValueChange)
    val tickFractions = remember(steps, valueRange) { stepsList(steps, valueRange) }
    BoxWithConstraints(modifier = modifier) {
        SliderValueHorizontalContent(
            valueRange = valueRange,
            value = value,
            activeValueRange = activeValueRange,
            tickFractions = tickFractions,
            allowOnlyTick = allowOnlyTick,
            onValueChangeFinished = onValueChangeFinished,
            thumbSizeInDp = thumbSize,
            track = track,
            interactionSource = interactionSource,
            enabled = enabled,
            thumbHeightMax = thumbHeightMax,
            onValueChangeState = onValueChangeState,
            thumb = thumb,
        )(this)
    }
}

/**
 * Evenly spaced tick fractions, both ends included: 3 steps give 0, 0.25, 0.5, 0.75 and 1. No
 * steps give no ticks.
 */
fun defaultStepsToTickFractions(steps: Int, range: ClosedFloatingPointRange<Float>): List<Float> =
    if (steps == 0) emptyList() else List(steps + 2) { it.toFloat() / (steps + 1) }

/**
 * Turns tick values of range into fractions of it, e.g. 25 in 0..100 gives 0.25.
 */
fun List<Float>.stepListToTickFractions(range: ClosedFloatingPointRange<Float>): List<Float> =
    map { calcFraction(range.start, range.endInclusive, it) }

@Composable
fun DefaultTrack(
    modifier: Modifier,
    value: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    interactionSource: MutableInteractionSource,
    tickFractions: List<Float>,
    enabled: Boolean,
    trackHeight: Dp = 4.dp,
    colors: TrackColors = TrackColors(
        activeTrackColor = PrexTheme.color.neutral4,
        inactiveTrackColor = PrexTheme.color.neutral5,
        progressTrackColor = PrexTheme.color.primaryBlue,
        activeTickColor = PrexTheme.color.neutral4,
        inactiveTickColor = PrexTheme.color.neutral5,
        progressTickColor = PrexTheme.color.primaryBlue,
        activeInnerTickColor = PrexTheme.color.neutral6,
        inactiveInnerTickColor = PrexTheme.color.neutral6,
        progressInnerTickColor = PrexTheme.color.white,
    ),
) {
    // value is the thumb's fraction and valueRange the movable part of the track, both in 0..1.
    Canvas(modifier.height(trackHeight * 2)) {
        val strokeWidth = trackHeight.toPx()
        fun x(fraction: Float) = lerp(0f, size.width, fraction)
        fun line(from: Float, to: Float, color: Color) = drawLine(
            color, Offset(x(from), center.y), Offset(x(to), center.y), strokeWidth, StrokeCap.Round
        )
        line(0f, 1f, colors.inactiveTrackColor)
        line(valueRange.start, valueRange.endInclusive, colors.activeTrackColor)
        line(0f, value, colors.progressTrackColor)
        tickFractions.forEach { tick ->
            val (outer, inner) = when {
                tick <= value -> colors.progressTickColor to colors.progressInnerTickColor
                tick in valueRange -> colors.activeTickColor to colors.activeInnerTickColor
                else -> colors.inactiveTickColor to colors.inactiveInnerTickColor
            }
            drawCircle(outer, radius = strokeWidth, center = Offset(x(tick), center.y))
            drawCircle(inner, radius = strokeWidth / 2, center = Offset(x(tick), center.y))
        }
    }
}

/**
 * A round thumb that grows by pressedScale while it is pressed or dragged.
 */
@Composable
fun DefaultThumb(
    modifier: Modifier,
    offset: Dp,
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
    thumbSize: DpSize,
    color: Color = PrexTheme.color.primaryBlue,
    pressedScale: Float = 1f,
) {
    val isPressed by interactionSource.collectIsPressedAsState()
    val isDragged by interactionSource.collectIsDraggedAsState()
    Box(
        modifier = modifier
            .scale(if (enabled && (isPressed || isDragged)) pressedScale else 1f)
            .background(color, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .matchParentSize()
                .scale(0.5f)
                .background(PrexTheme.color.white, CircleShape)
        )
    }
}

/**
 * The draggable state of the slider: every drag delta goes to onDelta, and isDragging is true
 * while a drag runs.
 */
internal class SliderDraggableState(
    val onDelta: (Float) -> Unit,
) : DraggableState {

    var isDragging by mutableStateOf(false)
        private set

    private val dragScope: DragScope = object : DragScope {
        override fun dragBy(pixels: Float): Unit = onDelta(pixels)
    }

    private val scrollMutex = MutatorMutex()

    override suspend fun drag(
        dragPriority: MutatePriority,
        block: suspend DragScope.() -> Unit,
    ): Unit = coroutineScope {
        isDragging = true
        scrollMutex.mutateWith(dragScope, dragPriority, block)
        isDragging = false
    }

    override fun dispatchRawDelta(delta: Float) {
        return onDelta(delta)
    }
}

/**
 * Keeps the thumb offset in step with a value changed from outside, ignoring differences below a
 * thousandth of the range.
 */
@Composable
internal fun CorrectValueSideEffect(
    scaleToOffset: (Float) -> Float,
    valueRange: ClosedFloatingPointRange<Float>,
    valueState: MutableFloatState,
    value: Float,
) {
    SideEffect {
        val error = (valueRange.endInclusive - valueRange.start) / 1000
        val newOffset = scaleToOffset(value)
        if (abs(newOffset - valueState.floatValue) > error) {
            valueState.floatValue = newOffset
        }
    }
}

/**
 * Where pos lies between a and b, as a fraction in 0..1; 0 when a equals b.
 */
internal fun calcFraction(a: Float, b: Float, pos: Float): Float =
    (if (b - a == 0f) 0f else (pos - a) / (b - a)).coerceIn(0f, 1f)

/**
 * Maps x1 from the range a1..b1 onto a2..b2.
 */
internal fun scale(a1: Float, b1: Float, x1: Float, a2: Float, b2: Float): Float =
    lerp(a2, b2, calcFraction(a1, b1, x1))

/**
 * The pixel offset of the tick nearest to current, or current when there are no ticks.
 */
internal fun snapValueToTick(current: Float, tickFractions: List<Float>, minPx: Float, maxPx: Float): Float =
    tickFractions
        .minByOrNull { abs(lerp(minPx, maxPx, it) - current) }
        ?.run { lerp(minPx, maxPx, this) }
        ?: current

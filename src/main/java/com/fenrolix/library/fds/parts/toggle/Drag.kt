/*
 * Builds the drag state for the toggle handle, with Unselected anchored at the range start and
 * Selected at its end; the handle's settle rules come from the two thresholds, and handleOffset
 * rounds the current offset to whole pixels for placement.
 */
package com.fenrolix.library.fds.parts.toggle

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.fenrolix.library.fds.utils.toPx
import kotlin.math.roundToInt

/**
 * Share of the anchor gap a slow drag must cross to settle on the far anchor: 25.2 px of a 36 px
 * range.
 */
private val PositionalThresholdRatio = .7f
private val ToggleVelocityThreshold  = 100.dp

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun rememberDraggableToggleTypeState(type: ToggleType, range: ClosedFloatingPointRange<Float> = 0f..18.dp.toPx()): AnchoredDraggableState<ToggleType> {
	val velocityThresholdPx = with(LocalDensity.current) { ToggleVelocityThreshold.toPx() }
	val decay = rememberSplineBasedDecay<Float>()
	// Any change of type, range or density builds a new state starting at type, dropping an
	// in-progress drag.
	return remember(type, range, velocityThresholdPx){
		AnchoredDraggableState(
			initialValue = type,
			anchors = DraggableAnchors {
				ToggleType.Unselected at range.start
				ToggleType.Selected at range.endInclusive
			},
			positionalThreshold = { it * PositionalThresholdRatio },
			velocityThreshold = { velocityThresholdPx },
			snapAnimationSpec = TweenSpec(durationMillis = 200),
			decayAnimationSpec = decay
		)
	}
}

@OptIn(ExperimentalFoundationApi::class)
fun AnchoredDraggableState<ToggleType>.handleOffset() = requireOffset().roundToInt()

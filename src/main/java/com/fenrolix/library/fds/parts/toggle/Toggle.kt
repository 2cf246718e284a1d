/*
 * Draws a pill-shaped on/off switch whose thumb can be tapped or dragged horizontally between
 * anchored positions. The draggable state from rememberDraggableToggleTypeState is the single
 * source of selection: taps animate it, drags move it, and the track colour and thumb offset read
 * from it. A snapshot flow reports each change through onChange. Tap and drag share one
 * interaction source.
 */
package com.fenrolix.library.fds.parts.toggle

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.fenrolix.library.fds.foundation.click.singleClickable
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

@Composable
fun Toggle(
    modifier: Modifier = Modifier,
    toggleState: ToggleState = ToggleState.Enabled,
    toggleType: ToggleType = ToggleType.Unselected,
    colors: ToggleColors = DefaultToggleColors,
    isToggleAllowed: (ToggleType) -> Boolean = { true },
    onChange: (ToggleType) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val source = remember { MutableInteractionSource() }
    val enabledState = rememberToggleState(state = toggleState, source = source)
    val switchState = rememberDraggableToggleTypeState(toggleType)
    val trackColor = colors.animateTrackColor(enabledState.value, switchState.currentValue)

    // Keyed on the state object, so a new state restarts collection. drop(1) skips the value
    // present when collection starts, so onChange fires only for later changes and not for the
    // initial toggleType.
    LaunchedEffect(switchState) {
        snapshotFlow { switchState.currentValue }
            .drop(1)
            .collect {
                onChange(switchState.currentValue)
            }
    }
    Box(
        modifier = modifier
            .size(46.dp, 28.dp)
            .background(
                color = trackColor.value,
                shape = RoundedCornerShape(50)
            )
            .singleClickable(
                interactionSource = source,
                indication = null,
            ) {
                // The allow check receives the current value, not the one about to be set. A
                // disabled or refused tap does nothing, while dragging is gated only by isEnabled.
                if (enabledState.value.isEnabled && isToggleAllowed(switchState.currentValue)) {
                    scope.launch {
                        switchState.animateTo(switchState.currentValue.toggle())
                    }
                }
            }
            .anchoredDraggable(
                state = switchState,
                orientation = Orientation.Horizontal,
                enabled = enabledState.value.isEnabled,
                interactionSource = source,
            )
            .padding(2.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // The 2dp padding inside the 46x28 track leaves 24dp of height, so the thumb is a 24x24
        // circle.
        Box(
            Modifier
                .offset {
                    // The lambda form of offset reads handleOffset during placement, so drag
                    // movement repositions the thumb without recomposing.
                    IntOffset(switchState.handleOffset(), 0)
                }
                .fillMaxHeight()
                .aspectRatio(1f)
                .background(colors.handleColor(enabledState.value), CircleShape)
            ,
            contentAlignment = Alignment.Center
        ) {

        }
    }

}

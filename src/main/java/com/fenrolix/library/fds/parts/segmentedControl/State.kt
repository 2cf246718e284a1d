/*
 * Tracks whether a segmented control is pressed by turning interactions from a
 * MutableInteractionSource into a SegmentedControlState. InteractionEffect hands each interaction
 * to the when below, and scope.apply sets the new state.
 */
package com.fenrolix.library.fds.parts.segmentedControl

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.fenrolix.library.fds.foundation.click.InteractionEffect
import com.fenrolix.library.fds.foundation.click.rememberInteractionState

@Composable
internal fun rememberSegmentedControlState(
    state: SegmentedControlState,
    source: MutableInteractionSource,
): State<SegmentedControlState> {
    // The parameter is passed on as the starting input, and the local name shadows it from here
    // on.
    val state = rememberInteractionState(state)
    // A press sets Pressed and a release or cancel sets Enabled; any other interaction leaves the
    // state unchanged.
    InteractionEffect(state, source) { scope, interaction ->
        when (interaction) {
            is PressInteraction.Press -> {
                scope.apply(SegmentedControlState.Pressed)
            }

            is PressInteraction.Release -> {
                scope.apply(SegmentedControlState.Enabled)
            }

            is PressInteraction.Cancel -> {
                // Cancel must restore Enabled too, or a press that never ends in a release would
                // leave the control Pressed.
                scope.apply(SegmentedControlState.Enabled)
            }

            else -> {}
        }
    }
    return state.value
}

/*
 * This file turns press and focus interactions from a MutableInteractionSource into a list of
 * CheckBoxState values. From that list it derives the state to draw and whether clicks are
 * allowed. rememberCheckBoxState seeds the interaction state with the given state and lets
 * InteractionEffect update it. displayState and clickEnabled then read the returned list.
 */
package com.fenrolix.library.fds.parts.checkBox

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.fenrolix.library.fds.foundation.click.InteractionEffect
import com.fenrolix.library.fds.foundation.click.rememberInteractionState

@Composable
fun rememberCheckBoxState(
    state: CheckBoxState,
    interactionSource: MutableInteractionSource
): State<List<CheckBoxState>> {
    val interactionState = rememberInteractionState(state)

    InteractionEffect(
        state = interactionState,
        source = interactionSource
    ) { interactionScope, interaction ->
        when (interaction) {
            is PressInteraction.Press -> {
                // A press is shown as Hovered, since this mapping has no pressed state.
                // Interactions not listed in this when, such as hover events, leave the list
                // unchanged.
                interactionScope.apply(CheckBoxState.Hovered)
            }

            is PressInteraction.Release -> interactionScope.release()
            is PressInteraction.Cancel -> interactionScope.release()
            is FocusInteraction.Focus -> interactionScope.apply(CheckBoxState.Focused)
            is FocusInteraction.Unfocus -> interactionScope.release()
        }
    }

    return interactionState.values
}

val List<CheckBoxState>.displayState: CheckBoxState
    get() {
        // The last entry wins, so [Enabled, Focused] displays Focused. An empty list falls back to
        // Enabled.
        return this.lastOrNull() ?: CheckBoxState.Enabled
    }

val List<CheckBoxState>.clickEnabled: Boolean
    get() {
        // Disabled anywhere in the list blocks clicks, even when a later entry such as Focused is
        // the one displayed.
        return !this.contains(CheckBoxState.Disabled)
    }

/*
 * Tracks a button's visual state from its interaction source and converts between that state and
 * enabled flags. rememberButtonState seeds an interaction state with the given state.
 * InteractionEffect then feeds each Interaction from source into a block that applies Hovered or
 * Focused on start events and calls release on the matching end events.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.fenrolix.library.fds.foundation.click.InteractionEffect
import com.fenrolix.library.fds.foundation.click.InteractionScope
import com.fenrolix.library.fds.foundation.click.rememberInteractionState

@Composable
fun rememberButtonState(
    state: ButtonState,
    source: MutableInteractionSource,
): State<ButtonState> {
    val interactionState = rememberInteractionState(state)

    InteractionEffect(
        state = interactionState,
        source = source,
        block = remember<suspend InteractionScope<ButtonState>.(Interaction) -> Unit> {
            { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> apply(ButtonState.Hovered)
                    is PressInteraction.Release -> release()
                    is PressInteraction.Cancel -> release()
                    is HoverInteraction.Enter -> apply(ButtonState.Hovered)
                    is HoverInteraction.Exit -> release()
                    is DragInteraction.Start -> apply(ButtonState.Hovered)
                    is DragInteraction.Stop -> release()
                    is FocusInteraction.Focus -> apply(ButtonState.Focused)
                    is FocusInteraction.Unfocus -> release()
                }
            }
        },
    )

    return interactionState.value
}


/**
 * Only Disabled blocks clicks; every other state, including Hovered and Focused, counts as
 * clickable.
 */
val ButtonState.clickEnabled: Boolean
    get() = this != ButtonState.Disabled

val Boolean.buttonState: ButtonState get() = if (this) ButtonState.Enabled else ButtonState.Disabled

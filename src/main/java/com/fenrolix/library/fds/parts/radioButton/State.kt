/*
 * Derives the radio button's displayed state from press interactions. rememberRadioButtonState
 * starts from the caller's state and hands InteractionEffect the source along with a block that
 * maps Press, Release and Cancel to new states. A separate helper tests for the Disabled state.
 */
package com.fenrolix.library.fds.parts.radioButton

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
internal fun rememberRadioButtonState(
    state: RadioButtonState,
    source: MutableInteractionSource,
): State<RadioButtonState> {
    // Starts from the caller-supplied state; the effect below overwrites it once a press, release
    // or cancel arrives.
    val interactionState = rememberInteractionState(state)

    // Only press, release and cancel are matched; any other interaction leaves
    // the state unchanged here.
    InteractionEffect(
        state = interactionState,
        source = source,
        block = remember<suspend InteractionScope<RadioButtonState>.(Interaction) -> Unit> {
            // Pressing shows the hovered look; releasing or cancelling returns to enabled.
            { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> apply(RadioButtonState.Hovered)
                    is PressInteraction.Release -> apply(RadioButtonState.Enabled)
                    is PressInteraction.Cancel -> apply(RadioButtonState.Enabled)
                }
            }
        }
    )
    // Release and cancel set Enabled rather than restoring the starting value, so a caller that
    // passed Hovered sees Enabled after a single tap.
    return interactionState.value
}

/**
 * True only for Disabled, while Hovered and Enabled both count as not disabled.
 */
internal val RadioButtonState.disabled: Boolean
    get() = this == RadioButtonState.Disabled

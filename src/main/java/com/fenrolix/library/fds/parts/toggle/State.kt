/*
 * Derives the toggle's displayed state: a remembered interaction state starts from the given
 * state, focus events on the source switch it to Focused, unfocus calls release, and the current
 * value is returned for colors and enabled checks.
 */
package com.fenrolix.library.fds.parts.toggle

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.fenrolix.library.fds.foundation.click.InteractionEffect
import com.fenrolix.library.fds.foundation.click.InteractionScope
import com.fenrolix.library.fds.foundation.click.rememberInteractionState
import com.fenrolix.library.fds.parts.toggle.ToggleState.Enabled
import com.fenrolix.library.fds.parts.toggle.ToggleState.Focused

/**
 * Enabled and Focused both count, so a Focused toggle is treated as enabled.
 */
@Stable
val ToggleState.isEnabled get() = this is Enabled || this is Focused

@Composable
fun rememberToggleState(state: ToggleState, source: MutableInteractionSource): State<ToggleState>{
	val interactionState = rememberInteractionState(state)
	// Other interactions, such as presses, match no branch and leave the state unchanged; the
	// handler is remembered without keys so one instance is passed on every recomposition.
	InteractionEffect(interactionState, source, remember<suspend InteractionScope<ToggleState>.(Interaction) -> Unit> { { interaction ->
		when (interaction) {
			is FocusInteraction.Focus -> apply(Focused)
			is FocusInteraction.Unfocus -> release()
		}
	} })
	return interactionState.value
}

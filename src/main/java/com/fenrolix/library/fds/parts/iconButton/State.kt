/*
 * Derives the icon button's displayed state from its interaction source. An interaction state is
 * seeded with the caller's state, and an effect maps press, hover, drag and focus events onto
 * Hovered or Focused. Each matching ending event calls release on the scope. The button state has
 * only Enabled, Hovered, Focused and Disabled values, so presses and drags also show as Hovered.
 */
package com.fenrolix.library.fds.parts.iconButton

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.State
import com.fenrolix.library.fds.foundation.click.InteractionScope
import com.fenrolix.library.fds.foundation.click.InteractionEffect
import com.fenrolix.library.fds.foundation.click.rememberInteractionState

@Composable
@NonRestartableComposable
internal fun rememberIconButtonState(
    state: IconButtonState,
    source: MutableInteractionSource
): State<IconButtonState> {
    // The caller's state is only the initial value here; later changes come from the interaction
    // effect.
    val scopedState = rememberInteractionState(initial = state)
    // The effect listens to the same source the clickable uses, so its events drive the returned
    // state.
    InteractionEffect(
        state = scopedState,
        source = source,
        block = { scope: InteractionScope<IconButtonState>, interaction: Interaction ->
            when (interaction) {
                is PressInteraction.Press -> {
                    // A press has no state of its own, so it shares Hovered's colors.
                    scope.apply(IconButtonState.Hovered)
                }
                is PressInteraction.Release -> {
                    scope.release()
                }
                is PressInteraction.Cancel -> {
                    scope.release()
                }
                is HoverInteraction.Enter -> {
                    scope.apply(IconButtonState.Hovered)
                }
                is HoverInteraction.Exit -> {
                    scope.release()
                }
                is DragInteraction.Start -> {
                    scope.apply(IconButtonState.Hovered)
                }
                is DragInteraction.Stop -> scope.release()
                is FocusInteraction.Focus -> {
                    // In the variants shown, Focused colors match Enabled, so focus alone does not
                    // change the fill or border.
                    scope.apply(IconButtonState.Focused)
                }
                is FocusInteraction.Unfocus -> scope.release()
            }
        }
    )
    return scopedState.value
}

/**
 * Clicks are allowed in every state except Disabled, the same test borderWidth uses for its 1 dp
 * border.
 */
internal val IconButtonState.clickEnabled: Boolean
    get() = this != IconButtonState.Disabled

/*
 * Turns interaction events from a MutableInteractionSource into a TabItemState for a tab. A
 * handler maps each event to an apply or release call on an InteractionScope, and
 * InteractionEffect ties that handler to the source and to the remembered interaction state.
 */
package com.fenrolix.library.fds.parts.tab

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.fenrolix.library.fds.foundation.click.InteractionScope
import com.fenrolix.library.fds.foundation.click.InteractionEffect
import com.fenrolix.library.fds.foundation.click.rememberInteractionState

@Composable
fun rememberTabItemState(
    state: TabItemState,
    source: MutableInteractionSource
): State<TabItemState> {
    val interactionState = rememberInteractionState(state)
    // This is remembered without keys, so the same handler is kept across recompositions. Press,
    // hover and drag starts all map to Hovered, and only focus maps to Focused. Their matching end
    // events call release, and any other interaction type matches no branch and is ignored.
    val interactionScope = remember<suspend InteractionScope<TabItemState>.(Interaction) -> Unit> {
        { interaction ->
            when (interaction) {
                is PressInteraction.Press -> apply(TabItemState.Hovered)
                is PressInteraction.Release -> release()
                is PressInteraction.Cancel -> release()
                is HoverInteraction.Enter -> apply(TabItemState.Hovered)
                is HoverInteraction.Exit -> release()
                is DragInteraction.Start -> apply(TabItemState.Hovered)
                is DragInteraction.Stop -> release()
                is FocusInteraction.Focus -> apply(TabItemState.Focused)
                is FocusInteraction.Unfocus -> release()
            }
        }
    }

    InteractionEffect(interactionState, source, interactionScope)
    // Returns the State holder itself, so callers read the current TabItemState through its value.
    return interactionState.value
}

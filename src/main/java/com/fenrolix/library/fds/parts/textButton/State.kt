/*
 * Turns a text button's interactions into a visual state and maps each state to a label and a
 * click flag. rememberTextButtonState seeds an interaction state with the given state, and
 * InteractionEffect forwards each interaction from the source to a handler.
 */
package com.fenrolix.library.fds.parts.textButton

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.fenrolix.library.fds.foundation.click.InteractionEffect
import com.fenrolix.library.fds.foundation.click.rememberInteractionState

/**
 * The when has no else branch, so a new TextButtonState case will not compile until it gets a
 * label here.
 */
internal val TextButtonState.name: String
  get() = when (this) {
    TextButtonState.Enabled -> "Enabled"
    TextButtonState.Hovered -> "Hovered"
    TextButtonState.Focused -> "Focused"
    TextButtonState.Disabled -> "Disabled"
  }

@Composable
internal fun rememberTextButtonState(
  state: TextButtonState,
  source: MutableInteractionSource,
): State<TextButtonState> =
  rememberInteractionState(state).apply {
    // Press, hover enter and drag start each apply Hovered, and focus applies Focused. Each
    // matching end event calls release. Any other interaction type is ignored.
    InteractionEffect(
      state = this,
      source = source,
    ) { scope, interaction: Interaction ->
      when (interaction) {
        is PressInteraction.Press -> scope.apply(TextButtonState.Hovered)
        is PressInteraction.Release -> scope.release()
        is PressInteraction.Cancel -> scope.release()
        is HoverInteraction.Enter -> scope.apply(TextButtonState.Hovered)
        is HoverInteraction.Exit -> scope.release()
        is DragInteraction.Start -> scope.apply(TextButtonState.Hovered)
        is DragInteraction.Stop -> scope.release()
        is FocusInteraction.Focus -> scope.apply(TextButtonState.Focused)
        is FocusInteraction.Unfocus -> scope.release()
      }
    }
  }.value

/**
 * Only Disabled blocks clicks. Every other state accepts them, including Hovered and Focused.
 */
internal val TextButtonState.clickEnabled: Boolean
  get() =
    when (this) {
      TextButtonState.Disabled -> false
      else -> true
    }

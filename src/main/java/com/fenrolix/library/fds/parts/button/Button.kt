/*
 * Resolves colors for the hierarchy, merges the given state with an interaction source, and uses
 * the result for fill, border and clickability. It then runs content in a centered Box, with a
 * ButtonScope built from the same size, colors and state as its receiver.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.library.fds.foundation.click.singleClickable

@Composable
fun Button(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    hierarchy: ButtonHierarchy = ButtonHierarchy.Primary,
    colorSet: ButtonColorSet = DefaultButtonColorSet.Accent,
    state: ButtonState = ButtonState.Enabled,
    size: ButtonSize = ButtonSize.Medium(false),
    content: @Composable ButtonScope.() -> Unit,
) {
    // Resolve runs again only when colorSet or hierarchy changes.
    val colors = remember(colorSet, hierarchy) { colorSet.resolve(hierarchy) }
    val interactionSource = remember { MutableInteractionSource() }
    // singleClickable below shares this interaction source.
    val finalState = rememberButtonState(state, interactionSource)
    // The caller's modifier comes first, so any padding it adds lies outside the 4.dp rounded
    // fill; a Disabled state drops the border width to 0.dp.
    val buttonModifier = modifier
        .background(colors.containerColor(finalState.value), RoundedCornerShape(4.dp))
        .border(
            width = if (finalState.value == ButtonState.Disabled) 0.dp else 1.dp,
            colors.borderColor(finalState.value),
            RoundedCornerShape(4.dp)
        )
        .buttonSize(size)
        .singleClickable(
            interactionSource = interactionSource,
            null,
            enabled = finalState.value.clickEnabled,
            onClick = onClick
        )

    Box(
        modifier = buttonModifier,
        contentAlignment = Alignment.Center
    ) {
        // Keyed on finalState.value, so a state change yields a new scope and the content sees it.
        val scope = rememberButtonScope(size, colors, finalState.value)
        scope.content()
    }
}

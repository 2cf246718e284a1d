/*
 * Renders a bordered, clickable box styled by a resolved button state. One interaction source
 * feeds both that state and the click handler; the state then sets the border color, whether
 * clicks pass, and the scope given to the content.
 */
package com.fenrolix.library.fds.parts.textButton

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.library.fds.foundation.click.singleClickable

@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    hierarchy: TextButtonHierarchy = TextButtonHierarchy.Primary,
    colorSet: TextButtonColorSet = DefaultTextButtonColorSet.Default,
    size: TextButtonSize = TextButtonSize.Medium,
    state: TextButtonState = TextButtonState.Enabled,
    content: @Composable TextButtonScope.() -> Unit,
) {
    val colors = colorSet.resolve(hierarchy)

    // Remembered so it survives recomposition; the state and the click modifier must share this
    // one instance.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    val resolvedState = rememberTextButtonState(
        state = state,
        source = interactionSource,
    )

    // Press indication is off, so feedback shows only through the resolved state.
    Box(
        modifier = modifier
            .border(width = 1.dp, color = colors.borderColor(resolvedState.value))
            .textButtonSize(size)
            .singleClickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = resolvedState.value.clickEnabled,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // Rebuilt whenever colors, size or state change.
        val scope = rememberTextButtonScope(
            colors = colors,
            size = size,
            state = resolvedState.value
        )
        // Runs the caller's content with the scope as receiver, so it can use Text and
        // IconContent.
        scope.content()
    }
}

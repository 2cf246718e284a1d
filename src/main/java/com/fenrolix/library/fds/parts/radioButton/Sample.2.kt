/*
 * Defines Compose previews that each render one large, unselected radio button labelled "Radio
 * Button" inside FdsTheme, so the component can be inspected in the IDE. Each preview uses a no-op
 * click handler and its own remembered MutableInteractionSource. Disabled is the only preview that
 * passes RadioButtonState.Disabled. The other three pass Enabled with otherwise matching
 * arguments.
 */
package com.fenrolix.library.fds.parts.radioButton

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.fenrolix.library.fds.foundation.theme.FdsTheme

@Preview
@Composable
fun Enabled() {
    FdsTheme {
        // The interaction source is wrapped in remember so the same instance survives
        // recompositions of the preview.
        RadioButton(
            type = RadioButtonType.Unselected,
            size = RadioButtonSize.Large,
            onClick = {},
            state = RadioButtonState.Enabled,
            interactionSource = remember { MutableInteractionSource() },
            radioButtonTextContent = {
                RadioButtonLabel("Radio Button")
            }
        )
    }
}

@Preview
@Composable
fun Disabled() {
    FdsTheme {
        // Here RadioButtonState.disabled evaluates to true, unlike in every other preview in this
        // file.
        RadioButton(
            type = RadioButtonType.Unselected,
            size = RadioButtonSize.Large,
            onClick = {},
            state = RadioButtonState.Disabled,
            interactionSource = remember { MutableInteractionSource() },
            radioButtonTextContent = {
                RadioButtonLabel("Radio Button")
            }
        )
    }
}

@Preview
@Composable
fun ErrorCase() {
    FdsTheme {
        // The arguments match Enabled, with state and onClick swapped, and since they are named,
        // the swapped order changes nothing.
        RadioButton(
            type = RadioButtonType.Unselected,
            size = RadioButtonSize.Large,
            state = RadioButtonState.Enabled,
            onClick = {},
            interactionSource = remember { MutableInteractionSource() },
            radioButtonTextContent = {
                RadioButtonLabel("Radio Button")
            }
        )
    }
}

@Preview
@Composable
fun OverflowCase() {
    FdsTheme {
        RadioButton(
            type = RadioButtonType.Unselected,
            size = RadioButtonSize.Large,
            state = RadioButtonState.Enabled,
            onClick = {},
            interactionSource = remember { MutableInteractionSource() },
            radioButtonTextContent = {
                RadioButtonLabel("Radio Button")
            }
        )
    }
}

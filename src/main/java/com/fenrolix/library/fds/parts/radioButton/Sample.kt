package com.fenrolix.library.fds.parts.radioButton

import androidx.compose.runtime.Composable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.fenrolix.library.fds.foundation.theme.FdsTheme

/**
 * This matches the first Enabled group in the preview. It passes no initialIndex, so the
 * RadioButtons default applies.
 */
@Composable
fun RadioButtonSample1() {
    RadioButtons(
        state = RadioButtonState.Enabled,
        labelTexts = listOf(
            "Option 1",
            "Option 2",
            "Option 3",
        ),
        size = RadioButtonSize.Large,
        onClick = { selectedIndex ->
            println("selectedIndex : $selectedIndex")
        }
    )
}

/**
 * This is the disabled group with initialIndex = 0 preset.
 */
@Composable
fun RadioButtonSample2() {
    RadioButtons(
        state = RadioButtonState.Disabled,
        initialIndex = 0,
        labelTexts = listOf(
            "Unselected",
            "Selected",
        ),
        size = RadioButtonSize.Large,
        onClick = { selectedIndex ->
            println("selectedIndex : $selectedIndex")
        }
    )
}

/**
 * This passes errorMessage while state stays Enabled, as the error example does in the preview.
 */
@Composable
fun RadioButtonSample3() {
    RadioButtons(
        state = RadioButtonState.Enabled,
        initialIndex = 0,
        labelTexts = listOf(
            "Option 1",
            "Option 2",
            "Option 3",
        ),
        errorMessage = "Please select an option",
        size = RadioButtonSize.Large,
        onClick = { selectedIndex ->
            println("selectedIndex : $selectedIndex")
        }
    )
}

/**
 * The labels break at their embedded "\n" regardless of width. As in every sample here, onClick
 * only prints the index.
 */
@Composable
fun RadioButtonSample4() {
    RadioButtons(
        state = RadioButtonState.Enabled,
        initialIndex = 0,
        labelTexts = listOf(
            "Text label is long and needs\nto wrap to multiple lines",
            "Text label is long and needs\nto wrap to multiple lines",
        ),
        size = RadioButtonSize.Large,
        onClick = { selectedIndex ->
            println("selectedIndex : $selectedIndex")
        }
    )
}

@Preview
@Composable
fun Enabled() {
    // Each preview is wrapped in FdsTheme so the theme colours and type scale are available to the
    // button.
    FdsTheme {
        // The interaction source is remembered so the same instance survives recomposition and
        // press state is kept between passes.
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
        // Only the state differs from Enabled; onClick is still passed as an empty lambda.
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

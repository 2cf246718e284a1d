/*
 * Provides four standalone composables, each wrapping a single RadioButtons call that repeats a
 * configuration from the preview: enabled with no preset, disabled with a preset index, enabled
 * with an error message, and enabled with long wrapping labels. None takes parameters or holds
 * state, and every onClick just prints the index it receives.
 */
package com.fenrolix.library.fds.parts.radioButton

import androidx.compose.runtime.Composable

/**
 * This is the only sample that omits initialIndex, which leaves the starting selection to the
 * default that RadioButtons declares.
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
 * This is the disabled group with initialIndex = 1 preset.
 */
@Composable
fun RadioButtonSample2() {
    RadioButtons(
        state = RadioButtonState.Disabled,
        initialIndex = 1,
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

@Composable
fun RadioButtonSample3() {
    // errorMessage is the only argument that makes this the error variant; state stays Enabled.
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

@Composable
fun RadioButtonSample4() {
    // The explicit \n in each label forces a line break, so the overflow case appears at any
    // screen width.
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

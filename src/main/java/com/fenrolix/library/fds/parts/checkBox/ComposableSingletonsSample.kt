/*
 * Supplies sample composables that show two ways to give a CheckBox its text: a content lambda
 * that calls ContentWithLabel inside CheckBoxScope, or the label String argument.
 */
package com.fenrolix.library.fds.parts.checkBox

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSample {

    val lambda1: @Composable CheckBoxScope.() -> Unit = {
        ContentWithLabel(label = "Enabled CheckBox")
    }

    /**
     * Passes lambda1 as content, so the text comes from the slot instead of a label argument.
     */
    val lambda2: @Composable () -> Unit = {
        CheckBox(
            type = CheckBoxType.Unselected,
            state = CheckBoxState.Enabled,
            onCheckedChange = { },
            content = lambda1,
        )
    }

    val lambda3: @Composable CheckBoxScope.() -> Unit = {
        ContentWithLabel(label = "Error CheckBox")
    }

    /**
     * Combines Selected with an Error state and takes its text from lambda3, the same way lambda2
     * uses lambda1.
     */
    val lambda4: @Composable () -> Unit = {
        CheckBox(
            type = CheckBoxType.Selected,
            state = CheckBoxState.Error("Error message"),
            onCheckedChange = {},
            content = lambda3,
        )
    }

    /**
     * Shows the same text as lambda2, but given through label with no content lambda.
     */
    val lambda5: @Composable () -> Unit = {
        CheckBox(
            type = CheckBoxType.Unselected,
            state = CheckBoxState.Enabled,
            label = "Enabled CheckBox",
            onCheckedChange = {},
        )
    }

    val lambda6: @Composable () -> Unit = {
        CheckBox(
            type = CheckBoxType.Unselected,
            state = CheckBoxState.Error("Error message"),
            label = "Error CheckBox",
            onCheckedChange = {},
        )
    }
}

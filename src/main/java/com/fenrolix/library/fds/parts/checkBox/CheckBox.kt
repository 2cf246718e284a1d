package com.fenrolix.library.fds.parts.checkBox

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenrolix.library.fds.foundation.click.singleClickable

/**
 * A customizable checkbox component.
 *
 * @param modifier Modifier for customizing the layout and behavior
 * @param type Current checkbox type
 * @param state Current state
 * @param colors Color scheme for the checkbox. Defaults to DefaultCheckboxColors if not specified
 * @param onTypeChange Callback when the type changes. Returns the new type
 * @param content Content lambda for displaying the checkbox, typically with accompanying text
 */
@Composable
fun CheckBox(
    modifier: Modifier = Modifier,
    type: CheckBoxType,
    state: CheckBoxState,
    colors: CheckBoxColors = DefaultCheckboxColors,
    onCheckedChange: (CheckBoxType) -> Unit,
    content: @Composable CheckBoxScope.() -> Unit,
) {
    // The same source feeds both the remembered state and the click modifier, so both see the same
    // interactions.
    val interactionSource = remember { MutableInteractionSource() }
    val checkBoxState = rememberCheckBoxState(state, interactionSource)
    // From here on, `type` refers to the remembered holder and no longer to the parameter.
    val type = rememberCheckBoxType(type)
    val clickEnabled = checkBoxState.value.clickEnabled
    // Keyed on the holder and the callback, so a new callback produces a new click lambda.
    val onClick = remember(type, onCheckedChange) {
        {
            // The held type flips before the callback runs, so the callback receives the new type.
            type.value = type.value.opposite
            onCheckedChange(type.value)
        }
    }
    // No indication is drawn. Clicks are ignored whenever the current state reports that clicking
    // is disabled.
    val clickModifier = modifier.singleClickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = clickEnabled,
        onClick = onClick,
    )
    Column(
        modifier = clickModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        rememberCheckBoxScope(
            type.value,
            checkBoxState.value,
            colors,
        ).content()
    }
}

/**
 * A convenience overload for CheckBox that accepts a text string directly.
 *
 * This overload provides a simpler way to create a CheckBox when you only need
 * to display a text label without custom content.
 *
 * @param modifier Modifier for customizing the layout and behavior
 * @param type Current checkbox type
 * @param state Current state
 * @param text The text label to display alongside the checkbox
 * @param colors Color scheme for the checkbox. Defaults to DefaultCheckboxColors if not specified
 * @param onTypeChange Callback invoked when the checkbox is clicked, providing the new type
 * @param content Content lambda for displaying the text
 */
@Composable
fun CheckBox(
    modifier: Modifier = Modifier,
    type: CheckBoxType,
    state: CheckBoxState,
    label: String,
    colors: CheckBoxColors = DefaultCheckboxColors,
    onCheckedChange: (CheckBoxType) -> Unit,
    content: @Composable CheckBoxScope.(String) -> Unit = { text ->
        BasicText(text = text)
    }
) {
    CheckBox(
        modifier = modifier,
        type = type,
        state = state,
        colors = colors,
        onCheckedChange = onCheckedChange,
    ) {
        // The label text is handed to the caller's content, which shows it in a BasicText by
        // default.
        content(label)
    }
}

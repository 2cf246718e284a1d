/*
 * Renders a caller-owned search text field on BasicTextField, with theme-based style defaults. An
 * internal TextFieldValue keeps the cursor across recompositions and is resynced to the text
 * parameter on every pass, while edits go back through onValueChange only when the text changes.
 * The search key sends the latest text to onSearch, then hides the keyboard and clears focus.
 */
package com.fenrolix.library.fds.parts.seachField

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue

import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

/**
 * Each unset slot falls back to FdsThemeImpl colors and type scale.
 */
@Composable
public fun fdsSearchFieldStyle(
    cursorColor: Color = FdsThemeImpl.fdsColor.contentAccentInfo,
    textColor: Color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
    textStyle: TextStyle = FdsThemeImpl.typeScale.textRegularL,
): FDSSearchFieldStyle = FDSSearchFieldStyle(
    textStyle = textStyle,
    textColor = textColor,
    cursorColor = cursorColor,
)

@Composable
public fun FDSSearchField(
    text: String,
    modifier: Modifier = Modifier,
    style: FDSSearchFieldStyle = fdsSearchFieldStyle(),
    maxLines: Int = 1,
    singleLine: Boolean = true,
    decorBox: FDSSearchFieldDecorBox,
    onValueChange: (String) -> Unit,
    onSearch: (String) -> Unit,
) {
    val keyboard = LocalSoftwareKeyboardController.current

    val focusManager = LocalFocusManager.current
    // Remembered once and not keyed by text, so the cursor survives while its text is rewritten
    // from the parameter below.
    var textField by remember {
        mutableStateOf(TextFieldValue(text))
    }
    // Sync with the external text, shifting the cursor by the change in length.
    val targetValue = textField.run {
        // Example: stored "ab" with cursor 2 and new text "abcd" give diff 2 and cursor 4; a
        // result below zero clamps to 0, and a range selection collapses to one cursor.
        val diff = text.length - this.text.length
        this.copy(
            text = text,
            selection = TextRange(if (this.selection.end + diff < 0) 0 else this.selection.end + diff)
        )
    }
    textField = targetValue
    // Keyed by text, so it resets to the caller's value whenever that changes.
    var lastText by remember(text) {
        mutableStateOf(text)
    }
    val keyboardOptions = KeyboardOptions(
        imeAction = ImeAction.Search,
    )
    val keyboardAction = KeyboardActions(onSearch = {
        onSearch(lastText)
        keyboard?.hide()
        focusManager.clearFocus()
    })
    // textColor overrides any color already in textStyle.
    val textStyle = style.textStyle.merge(color = style.textColor)
    BasicTextField(
        value = targetValue,
        onValueChange = {
            textField = it
            val needUpdate = lastText != it.text
            lastText = it.text
            if (needUpdate) {
                // Skipped for cursor-only moves, so the caller hears only real text changes.
                onValueChange(it.text)
            }
        },
        modifier = modifier,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardAction,
        singleLine = singleLine,
        maxLines = maxLines,
        cursorBrush = SolidColor(style.cursorColor),
    ) { innerTextField ->
        decorBox.Content(lastText, singleLine, innerTextField)
    }
}

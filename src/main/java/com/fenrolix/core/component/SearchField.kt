/*
 * Renders a search input on BasicTextField whose text follows the caller's text parameter, styled
 * by a PrexSearchFieldStyle that prexSearchFieldStyle fills from theme defaults. User edits go
 * through updateState to onValueChange. The IME Search action sends the latest known text to
 * onSearch, and the decoration box receives that same text.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue

import com.fenrolix.core.theme.PrexTheme

/**
 * Each default is read from PrexTheme, so this can only be called from a composable context.
 */
@Composable
fun prexSearchFieldStyle(
    cursorColor: Color = PrexTheme.color.primaryBlue,
    textColor: Color = PrexTheme.color.neutral2,
    textStyle: TextStyle = PrexTheme.typeScale.textRegularL,
): PrexSearchFieldStyle {
    return PrexSearchFieldStyle(cursorColor, textColor, textStyle)
}

@Composable
fun PrexSearchField(
    text: String,
    modifier: Modifier = Modifier,
    style: PrexSearchFieldStyle = prexSearchFieldStyle(),
    maxLines: Int = 1,
    singleLine: Boolean = true,
    decorBox: PrexSearchFieldDecorBox,
    onValueChange: (String) -> Unit,
    onSearch: (String) -> Unit,
) {
    val softwareKeyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val textState = remember {
        mutableStateOf(
            TextFieldValue(text = text)
        )
    }
    // Keep the cursor at the same distance from the end when the text is replaced from outside
    val lengthDiff = text.length - textState.value.text.length
    val stateSelection = textState.value.selection
    textState.value = textState.value.copy(text = text,
        selection = TextRange(maxOf(stateSelection.end + lengthDiff, 0)))

    // Re-created from the incoming text whenever text changes, so it holds the newest text from
    // either the caller or the user's own edits.
    val lastText = remember(text) {
        mutableStateOf(text)
    }

    val keyboardOptions = KeyboardOptions(
        imeAction = ImeAction.Search
    )
    // Search reports lastText rather than text, so a value just typed but not yet passed back by
    // the caller is included; hiding the keyboard and clearing focus come after.
    val keyboardActions = remember(lastText, onSearch, softwareKeyboard, focusManager) {
        KeyboardActions(onSearch = {
            onSearch(lastText.value)
            softwareKeyboard?.hide()
            focusManager.clearFocus()
        })
    }
    val mergedTextStyle = style.textStyle.merge(color = style.textColor)
    val cursorBrush = SolidColor(style.cursorColor)
    val updateState: (TextFieldValue) -> Unit = remember(lastText, onValueChange) {
        {
            textState.value = it
            // Only text changes are reported; a cursor or selection move alone updates the state
            // but skips onValueChange.
            val needUpdateTextState = lastText.value != it.text
            lastText.value = it.text
            if (needUpdateTextState) {
                onValueChange(it.text)
            }
        }
    }

    BasicTextField(
        value = textState.value,
        onValueChange = updateState,
        modifier = modifier,
        textStyle = mergedTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            decorBox.Content(value = lastText.value,
                singleLine = singleLine,
                innerTextField = innerTextField)
        }
    )
}

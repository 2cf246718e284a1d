/*
 * Wraps Compose's BasicTextField in three PrexTextField overloads, which differ only in how text
 * is held: a plain String, a TextFieldValue that also carries selection, or a TextFieldState that
 * owns its own text. Each overload builds a solid cursor brush from PrexTextFieldColors and merges
 * the colour and alignment into the caller's style. Each one also hands the inner text field,
 * together with colours, current text and line settings, to the caller's decorationBox as a
 * PrexBasicDecorBoxScope receiver, so the caller draws the surroundings. prexTextFieldColors is a
 * composable shortcut that fills PrexTextFieldColors.default from the current theme.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import com.fenrolix.core.theme.PrexTheme

/**
 * Text field whose decoration is drawn through a [PrexBasicDecorBoxScope].
 *
 * @param modifier
 * @param value
 * @param onValueChange
 * @param textStyle
 * @param textAlign
 * @param color
 * @param isError
 * @param enabled
 * @param singleLine
 * @param keyboard
 * @param colors
 * @param visualTransformation
 * @param decorationBox
 */
@Composable
fun PrexTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    textStyle: TextStyle,
    textAlign: TextAlign = TextAlign.Start,
    color: Color,
    isError: Boolean,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    keyboard: PrexTextFieldKeyboard = PrexTextFieldKeyboard(),
    colors: PrexTextFieldColors = PrexTextFieldColors.default(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource? = null,
    decorationBox: @Composable PrexBasicDecorBoxScope.() -> Unit
) {
    // The brush is remembered with colors and isError as keys, so it is rebuilt only when one of
    // them changes. For example, if isError turns from false to true, the key changes and a new
    // SolidColor is made from the error cursor colour; otherwise the same brush instance is reused
    // across recompositions.
    val cursorBrush = remember(colors, isError) {
        SolidColor(value = colors.cursorColor(isError = isError))
    }

    // merge lets the color and textAlign arguments override whatever the given textStyle holds.
    // The decoration lambda builds a fresh scope on each call with the latest String value, so the
    // caller's decorationBox can react to the text, for example when it is empty.
    BasicTextField(
        value = value,
        modifier = modifier,
        onValueChange = onValueChange,
        textStyle = textStyle.merge(color = color, textAlign = textAlign),
        keyboardOptions = keyboard.options,
        keyboardActions = keyboard.actions,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            val scope = PrexBasicDecorBoxScope(
                enabled = enabled,
                colors = colors,
                value = value,
                innerTextField = innerTextField,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
            )
            decorationBox(scope)
        },
        cursorBrush = cursorBrush,
    )
}

/**
 * Text field working on a [TextFieldValue], with its decoration drawn through a [PrexBasicDecorBoxScope].
 *
 * @param modifier
 * @param value
 * @param onValueChange
 * @param textStyle
 * @param textAlign
 * @param color
 * @param isError
 * @param enabled
 * @param singleLine
 * @param keyboard
 * @param colors
 * @param visualTransformation
 * @param decorationBox
 */
@Composable
fun PrexTextField(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    textStyle: TextStyle,
    textAlign: TextAlign = TextAlign.Start,
    color: Color,
    isError: Boolean,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    keyboard: PrexTextFieldKeyboard = PrexTextFieldKeyboard(),
    colors: PrexTextFieldColors = PrexTextFieldColors.default(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    decorationBox: @Composable PrexBasicDecorBoxScope.() -> Unit
) {
    // Same keyed brush as the String overload, so an error state switches the cursor colour
    // without rebuilding it on every recomposition.
    val cursorBrush = remember(colors, isError) {
        SolidColor(value = colors.cursorColor(isError = isError))
    }

    // The scope receives only value.text, so the decoration sees the plain string and not the
    // selection or composition range that the TextFieldValue also carries.
    BasicTextField(
        value = value,
        modifier = modifier,
        onValueChange = onValueChange,
        textStyle = textStyle.merge(color = color, textAlign = textAlign),
        keyboardOptions = keyboard.options,
        keyboardActions = keyboard.actions,
        visualTransformation = visualTransformation,
        decorationBox = { innerTextField ->
            val scope = PrexBasicDecorBoxScope(
                enabled = enabled,
                colors = colors,
                value = value.text,
                innerTextField = innerTextField,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
            )
            decorationBox(scope)
        },
        cursorBrush = cursorBrush,
    )
}

/**
 * Text field working on a [TextFieldState]; [inputTransformation] changes what is stored and
 * [outputTransformation] only what is shown. Its decoration is drawn through a
 * [PrexBasicDecorBoxScope].
 */
@Composable
fun PrexTextField(
    state: TextFieldState,
    inputTransformation: InputTransformation? = null,
    outputTransformation: OutputTransformation? = null,
    decorationBox: @Composable PrexBasicDecorBoxScope.() -> Unit
) {
    // Colours are always the defaults here, and the cursor always uses the non-error colour; the
    // brush is created again on every recomposition rather than remembered. Line limits are fixed
    // to one line and the scope is always enabled and single-line, so callers of this overload
    // cannot change these settings.
    val colors = PrexTextFieldColors.default()
    // state.text is the stored text after inputTransformation, so the decoration sees the stored
    // content, not the output-transformed text that appears on screen.
    BasicTextField(
        state = state,
        inputTransformation = inputTransformation,
        outputTransformation = outputTransformation,
        lineLimits = TextFieldLineLimits.SingleLine,
        cursorBrush = SolidColor(value = colors.cursorColor(isError = false)),
        decorator = { innerTextField ->
            PrexBasicDecorBoxScope(
                enabled = true,
                colors = colors,
                value = state.text.toString(),
                innerTextField = innerTextField,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
            ).decorationBox()
        },
    )
}

/**
 * Marked composable because its default arguments read PrexTheme.color, which is only available
 * during composition. Null indicator colours are passed through unchanged to
 * PrexTextFieldColors.default.
 */
@Composable
fun prexTextFieldColors(
    backgroundColor: Color = PrexTheme.color.primaryBlue,
    cursorColor: Color = PrexTheme.color.white,
    focusedIndicatorColor: Color? = null,
    unfocusedIndicatorColor: Color? = null,
) = PrexTextFieldColors.default(
    backgroundColor = backgroundColor,
    cursorColor = cursorColor,
    focusedIndicatorColor = focusedIndicatorColor,
    unfocusedIndicatorColor = unfocusedIndicatorColor,
)

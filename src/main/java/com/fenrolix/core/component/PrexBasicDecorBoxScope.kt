/*
 * Holds a text field's text, enabled and single-line flags, colors, visual transformation and
 * inner text composable, and draws them inside one of two Material decoration boxes. A caller
 * builds one instance per field, then calls Outlined or Default during composition with
 * placeholder, label and trailing-icon slots. Both methods use the same rule for which slots
 * appear. They differ only in the Material box, the color set taken from PrexTextFieldColors and
 * the default content padding.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Wraps a text field's inner content in the Material default or outlined decoration box.
 */
@Immutable
class PrexBasicDecorBoxScope(
    private val value: String,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val colors: PrexTextFieldColors,
    private val visualTransformation: VisualTransformation,
    private val innerTextField: @Composable () -> Unit,
) {
    /**
     * When no interactionSource is passed, one is remembered at this call site, so focus and press
     * state survive recomposition; padding defaults to Material's outlined text field padding.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Outlined(
        placeholder: @Composable () -> Unit = {},
        label: @Composable ((String) -> Unit)? = null,
        trailingIcon: @Composable ((String) -> Unit)? = null,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        contentPadding: PaddingValues = TextFieldDefaults.outlinedTextFieldPadding(),
    ) {
        val value = value
        val innerTextField = innerTextField
        val enabled = enabled
        val singleLine = singleLine
        val visualTransformation = visualTransformation
        // Takes the outlined set from the shared colors object, so one PrexTextFieldColors serves
        // both variants.
        val colors = colors.outlinedColors
        // Shown as the leading icon, only while the field is enabled
        val labelBoxed: (@Composable () -> Unit)? = if (enabled && label != null) {
            { label(value) }
        } else null
        // Shown only while the field is enabled and not empty
        val trailingIconBoxed: (@Composable () -> Unit)? = if (enabled && value.isNotEmpty() && trailingIcon != null) {
            { trailingIcon(value) }
        } else null
        // The arguments are positional in Material's order, and the false is isError, so this box
        // is never drawn in its error state. Both slots get the current text: with "ab" the
        // trailing lambda receives "ab", while with "" it is dropped.
        TextFieldDefaults.OutlinedTextFieldDecorationBox(
            value,
            innerTextField,
            enabled,
            singleLine,
            visualTransformation,
            interactionSource,
            false,
            placeholder = { placeholder() },
            leadingIcon = labelBoxed,
            trailingIcon = trailingIconBoxed,
            colors = colors,
            contentPadding = contentPadding,
        )
    }

    /**
     * This is the filled counterpart of Outlined, with the same slot rules and zero content
     * padding unless the caller passes some.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Default(
        placeholder: @Composable () -> Unit = {},
        label: @Composable ((String) -> Unit)? = null,
        trailingIcon: @Composable ((String) -> Unit)? = null,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        contentPadding: PaddingValues = PaddingValues(),
    ) {
        val value = value
        val innerTextField = innerTextField
        val enabled = enabled
        val singleLine = singleLine
        val visualTransformation = visualTransformation
        // Takes the filled (default) color set instead of the outlined one.
        val colors = colors.defaultColors
        // Shown as the leading icon, only while the field is enabled
        val labelBoxed: (@Composable () -> Unit)? = if (enabled && label != null) {
            { label(value) }
        } else null
        // Shown only while the field is enabled and not empty
        val trailingIconBoxed: (@Composable () -> Unit)? = if (enabled && value.isNotEmpty() && trailingIcon != null) {
            { trailingIcon(value) }
        } else null
        // The placeholder is passed through directly rather than rewrapped, and isError is again
        // false.
        TextFieldDefaults.TextFieldDecorationBox(
            value,
            innerTextField,
            enabled,
            singleLine,
            visualTransformation,
            interactionSource,
            false,
            placeholder = placeholder,
            leadingIcon = labelBoxed,
            trailingIcon = trailingIconBoxed,
            colors = colors,
            contentPadding = contentPadding,
        )
    }
}

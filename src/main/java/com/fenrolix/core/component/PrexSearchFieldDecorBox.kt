/*
 * Builds the decoration around a search text field using Material's TextFieldDecorationBox, always
 * enabled, with no visual transformation and zero content padding. The private constructor means
 * instances come only from the companion's delete factory, which supplies a close button as the
 * trailing icon. Content then passes the current text to both icon slots on each composition. The
 * class holds no text state of its own, so the caller owns value and must change it when the close
 * button fires.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.IconButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.fenrolix.core.ext.taid

class PrexSearchFieldDecorBox private constructor(
    private val leadingIcon: @Composable (String) -> Unit,
    private val trailingIcon: @Composable (String) -> Unit,
    private val placeholder: @Composable () -> Unit
) {

    @Composable
    fun Content(value: String, singleLine: Boolean, innerTextField: @Composable () -> Unit) {
        // remember keeps one interaction source across recompositions instead of creating a new
        // one on each pass.
        val interactionSource = remember { MutableInteractionSource() }

        // Passing null removes the trailing slot, so the close button appears only while value has
        // text, for example "a", and disappears again once value is empty.
        TextFieldDefaults.TextFieldDecorationBox(
            value = value,
            innerTextField = innerTextField,
            enabled = true,
            singleLine = singleLine,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            placeholder = placeholder,
            leadingIcon = { leadingIcon(value) },
            trailingIcon = if (value.isNotEmpty()) { { trailingIcon(value) } } else null,
            contentPadding = PaddingValues(0.dp)
        )
    }

    companion object {
        fun delete(
            leadingIcon: @Composable (String) -> Unit,
            onDeleted: () -> Unit,
            placeholder: @Composable () -> Unit
        ): PrexSearchFieldDecorBox {
            // The lambda ignores its String argument, and the click only calls onDeleted, so
            // clearing the field depends on the caller updating value.
            val trailingIcon: @Composable (String) -> Unit = {
                IconButton(onClick = onDeleted, modifier = Modifier.taid("text_clear_icon")) {
                    SearchIcon.Close()
                }
            }

            return PrexSearchFieldDecorBox(leadingIcon, trailingIcon, placeholder)
        }
    }
}

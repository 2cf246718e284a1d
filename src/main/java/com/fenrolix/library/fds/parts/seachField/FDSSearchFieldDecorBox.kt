/*
 * Wraps a caller-supplied text field in a Material decoration box, kept enabled, never in error,
 * unlabelled and with zero content padding. The icon and placeholder composables are fixed at
 * construction, and Content hands the current text to both icons. Instances come only from the
 * delete factory, which sets the trailing slot to a clear button.
 */
package com.fenrolix.library.fds.parts.seachField

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.fenrolix.library.fds.R
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import com.fenrolix.library.fds.parts.icon.FDSIcon

class FDSSearchFieldDecorBox private constructor(
    private val leadingIcon: @Composable (String) -> Unit,
    private val trailingIcon: @Composable (String) -> Unit,
    private val placeholder: @Composable () -> Unit
) {
    /**
     * The value passed here decides both what the icons receive and whether the trailing slot
     * appears at all.
     */
    @Composable
    fun Content(
        value: String,
        singleLine: Boolean,
        innerTextField: @Composable () -> Unit
    ) {
        TextFieldDefaults.TextFieldDecorationBox(
            value = value,
            innerTextField = innerTextField,
            enabled = true,
            singleLine = singleLine,
            visualTransformation = VisualTransformation.None,
            interactionSource = remember { MutableInteractionSource() },
            isError = false,
            label = null,
            placeholder = placeholder,
            leadingIcon = { leadingIcon(value) },
            // The trailing icon is only shown while there is text
            trailingIcon = if (value.isNotEmpty()) {
                { trailingIcon(value) }
            } else {
                // Null instead of an empty lambda leaves the trailing slot out of the layout, so
                // an empty field reserves no space for it.
                null
            },
            contentPadding = PaddingValues(0.dp),
        )
    }

    companion object {
        fun delete(
            leadingIcon: @Composable (String) -> Unit,
            onDeleted: () -> Unit,
            placeholder: @Composable () -> Unit
        ): FDSSearchFieldDecorBox = FDSSearchFieldDecorBox(
            leadingIcon = leadingIcon,
            trailingIcon = {
                IconButton(onClick = { onDeleted() }) {
                    // The button only calls onDeleted, so the icon disappears only once the caller
                    // empties the value it passes to Content.
                    FDSIcon(modifier = Modifier.size(20.dp), iconRes = R.drawable.x_circle_icon, tint = FdsThemeImpl.fdsColor.contentDefaultLevel2)
                }
            },
            placeholder = placeholder,
        )
    }
}

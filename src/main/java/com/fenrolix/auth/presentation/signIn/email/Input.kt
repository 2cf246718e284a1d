package com.fenrolix.auth.presentation.signIn.email

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.common.Password
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexTextField
import com.fenrolix.core.component.PrexTextFieldColors
import com.fenrolix.core.component.PrexTextFieldKeyboard
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun EmailInput(
    modifier: Modifier = Modifier,
    value: String,
    isDone: Boolean,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Keyed on isDone so the IME action switches between Done and Next when the flag changes; Next
    // moves focus down to the following field.
    val keyboard = remember(isDone) {
        PrexTextFieldKeyboard(
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = if (isDone) ImeAction.Done else ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onDone = { onDone() },
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            )
        )
    }
    PrexTextField(
        modifier = modifier,
        value = value,
        onValueChange = { onValueChange(it.trim()) },
        textStyle = PrexTheme.typeScale.textRegularL,
        textColor = PrexTheme.color.neutral1,
        isError = false,
        colors = PrexTextFieldColors.default(
            focusedBorderColor = PrexTheme.color.neutral3,
            unfocusedBorderColor = PrexTheme.color.neutral4
        ),
        keyboard = keyboard,
        outline = {}
    )
}

@Composable
internal fun PasswordInput(
    modifier: Modifier = Modifier,
    password: Password,
    onValueChange: (Password) -> Unit,
    onDone: () -> Unit
) {
    // Built once. Both the Done and Next actions call onDone, so either key submits.
    val keyboard = remember {
        PrexTextFieldKeyboard(
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { onDone() },
                onNext = { onDone() }
            )
        )
    }
    // rememberSaveable keeps the show/hide choice across configuration changes. The password
    // starts masked.
    var isVisible by rememberSaveable {
        mutableStateOf(false)
    }
    // Only the displayed text is masked; the value passed to onValueChange is always the raw
    // input.
    val transform = if (isVisible) {
        VisualTransformation.None
    } else {
        PasswordVisualTransformation()
    }
    PrexTextField(
        modifier = modifier,
        value = password.value,
        onValueChange = { onValueChange(Password(it)) },
        textStyle = PrexTheme.typeScale.textRegularL,
        textColor = PrexTheme.color.neutral1,
        isError = false,
        colors = PrexTextFieldColors.default(
            focusedBorderColor = PrexTheme.color.neutral3,
            unfocusedBorderColor = PrexTheme.color.neutral4
        ),
        keyboard = keyboard,
        visualTransformation = transform,
        outline = {
            Outlined(
                content = {},
                trailing = {
                    val iconRes = remember(isVisible) {
                        // The "vision_on" icon is shown while the password is visible.
                        if (isVisible) {
                            R.drawable.ic_pw_vision_on
                        } else {
                            R.drawable.ic_pw_vision_off
                        }
                    }
                    PrexIcon(
                        iconRes = iconRes,
                        modifier = Modifier
                            .size(24.dp)
                            .singleClickable {
                                // Flipping this one flag updates both the mask and the icon on the
                                // next recomposition.
                                isVisible = !isVisible
                            }
                            .taid("sign_in_text_field_no2_hide_icon")
                    )
                }
            )
        }
    )
}

/*
 * Builds the app's outlined text inputs on top of the Material OutlinedTextField. Three color
 * helpers return TextFieldColors presets. PrexBasicTextField wraps OutlinedTextField and merges a
 * clear icon, an optional trailing icon and a suffix into one trailing row. PrexPasswordTextField
 * feeds a visibility toggle into that trailing slot and switches the visual transformation.
 * PrexPasswordConfirmField stacks two password fields around four rule chips and reports combined
 * validity to its caller, which owns the text and the isValid flag; only visibility and focus
 * flags are kept locally with remember.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * Filled preset: a neutral5 background, with the same neutral3 border for focused and unfocused
 * states, so gaining focus does not change the outline. PrexBasicTextField uses it when the caller
 * passes no colors.
 */
@Composable
fun prexOutlinedTextFieldColors(): TextFieldColors {
    return TextFieldDefaults.outlinedTextFieldColors(
        backgroundColor = PrexTheme.color.neutral5,
        cursorColor = PrexTheme.color.neutral1,
        focusedBorderColor = PrexTheme.color.neutral3,
        unfocusedBorderColor = PrexTheme.color.neutral3,
    )
}

/**
 * Transparent background with a neutral4 border that stays the same whether focused or not, and a
 * caller-chosen text color; PrexPasswordTextField uses it by default.
 */
@Composable
fun prexBorderAndNoBackgroundColors(
    textColor: Color,
): TextFieldColors {
    return TextFieldDefaults.outlinedTextFieldColors(
        textColor = textColor,
        backgroundColor = Color.Transparent,
        cursorColor = PrexTheme.color.primaryBlue,
        focusedBorderColor = PrexTheme.color.neutral4,
        unfocusedBorderColor = PrexTheme.color.neutral4,
    )
}

/**
 * Both border colors are transparent, so only text and cursor are visible; disabled fields use
 * their own text color.
 */
@Composable
fun prexNoBorderAndNoBackgroundColors(
    textColor: Color,
    disabledTextColor: Color,
): TextFieldColors {
    return TextFieldDefaults.outlinedTextFieldColors(
        textColor = textColor,
        disabledTextColor = disabledTextColor,
        backgroundColor = Color.Transparent,
        cursorColor = PrexTheme.color.primaryBlue,
        focusedBorderColor = Color.Transparent,
        unfocusedBorderColor = Color.Transparent,
    )
}

/**
 * Masks the text until the trailing icon is tapped, then shows it plainly; the icon and its
 * content description follow the same flag. The icon goes through PrexBasicTextField's trailing
 * row, so a non-empty enabled field also shows the clear icon before it.
 */
@Composable
fun PrexPasswordTextField(
    value : String = "Password",
    onValueChange: (String) -> Unit = {},
    modifier: Modifier = Modifier.fillMaxWidth().height(50.dp),
    placeholder : (@Composable () -> Unit)? = null,
    iconSize : Dp = 24.dp,
    textStyle : TextStyle = TextStyle(color = PrexTheme.color.neutral1),
    colors: TextFieldColors = prexBorderAndNoBackgroundColors(
        textColor = PrexTheme.color.neutral1,
    ),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusManager : FocusManager,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Password,
        imeAction = ImeAction.Done
    ),
) {
    // Starts false, so text is masked on first display; remember keeps the flag across
    // recompositions but not once this call leaves the composition.
    var passwordVisibility by remember { mutableStateOf(false) }

    PrexBasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = placeholder,
        trailingIcon = {
            val image = if (passwordVisibility)
                R.drawable.icon_password_visible
            else
                R.drawable.icon_password_invisible
            val description = if (passwordVisibility) "password visible" else "password invisible"
            PrexIcon(
                modifier = Modifier
                    .size(iconSize)
                    .singleClickable { passwordVisibility = !passwordVisibility },
                resId = image,
                contentDescription = description,
            )
        },
        textStyle = textStyle,
        colors = colors,
        visualTransformation = if (passwordVisibility) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
    )
}

/**
 * All text state is hoisted: value is shown as given and every edit, including the clear action,
 * goes through onValueChange, so the caller must write the new text back. borderRadius defaults to
 * cornerRadius, so setting cornerRadius alone rounds the outline; if both are null the Material
 * default shape is used.
 */
@Composable
fun PrexBasicTextField(
    value: String = "",
    onValueChange: (String) -> Unit = {},
    enabled: Boolean = true,
    modifier: Modifier = Modifier.fillMaxWidth(),
    minHeight: Dp = 50.dp,
    placeholder: (@Composable () -> Unit)? = null,
    prefix: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null,
    cornerRadius: Dp? = null,
    borderRadius: Dp? = cornerRadius,
    trailingIcon: (@Composable () -> Unit)? = null,
    trailingIconMargin: Dp = 16.dp,
    isError: Boolean = false,
    readOnly: Boolean = false,
    clearIconSize: Dp = 20.dp,
    textStyle: TextStyle = TextStyle(color = PrexTheme.color.neutral1),
    colors: TextFieldColors = prexOutlinedTextFieldColors(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    showClearButton: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // defaultMinSize is appended after the caller's modifier, so it only applies when that
    // modifier has not already fixed the height (the 50.dp height in PrexPasswordTextField's
    // default wins). With singleLine false and maxLines 2, long input wraps to a second line and
    // then scrolls.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.defaultMinSize(minHeight = minHeight),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        placeholder = placeholder,
        leadingIcon = prefix,
        trailingIcon = {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The clear icon needs non-empty text, and either an enabled field or
                // showClearButton to force it onto a disabled one. For example, value "abc",
                // enabled false and showClearButton false shows no icon. Tapping it sends ""
                // through onValueChange.
                if (value.isNotEmpty() && (enabled || showClearButton)) {
                    PrexIcon(
                        modifier = Modifier
                            .size(clearIconSize)
                            .clickable { onValueChange("") },
                        resId = R.drawable.icon_clear,
                        contentDescription = "clear",
                        tint = PrexTheme.fdsColor.contentDefaultLevel2
                    )
                    // The gap is added only when the clear icon and a trailing icon are both
                    // present.
                    if (trailingIcon != null) {
                        Spacer(modifier = Modifier.width(trailingIconMargin))
                    }
                }
                // Order in the row is clear icon, trailing icon, then suffix, so a suffix always
                // sits at the far end.
                trailingIcon?.invoke()
                suffix?.invoke()
                // The 12.dp end gap appears only while text is present, so the row widens when the
                // first character is typed and shrinks again when the text is cleared.
                if(value.isNotEmpty()) {
                    Spacer(modifier = Modifier.width(12.dp))
                }
            }
        },
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        colors = colors,
        singleLine = false,
        maxLines = 2,
        interactionSource = interactionSource,
        shape = borderRadius?.let { RoundedCornerShape(it) } ?: TextFieldDefaults.OutlinedTextFieldShape,
    )
}

/**
 * Validity is computed on every composition and pushed out through onValidityChange; the caller is
 * expected to feed it back as isValid, which only drives the border color. The component emits
 * several siblings with no container of its own, so the caller's layout arranges them.
 */
@Composable
fun PrexPasswordConfirmField(
    password: String = "Password",
    onPasswordChange: (String) -> Unit = {},
    confirmPassword: String = "Password",
    onConfirmPasswordChange: (String) -> Unit = {},
    isValid : Boolean = true,
    onValidityChange: (Boolean) -> Unit = {},
    passwordModifier: Modifier = Modifier.fillMaxWidth(),
    confirmPasswordModifier: Modifier = Modifier.fillMaxWidth(),
    focusManager : FocusManager,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Password,
        imeAction = ImeAction.Next
    ),
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    // The four rule flags are all read by the color values below, so laziness only matters for
    // passwordMatch: the && chain at the validity call evaluates it only when the first four
    // checks are true.
    val hasMinimumLength by lazy { checkTextLength(password) }
    val hasLetter by lazy { checkContainLetter(password) }
    val hasNumber by lazy { checkContainNumber(password) }
    val hasSpecilaSymbol by lazy { checkContainSpecialSymbol(password) }
    val passwordMatch by lazy { checkSamePwdAndConfirmPwd(password, confirmPassword) }

    // Each rule's color is primaryBlue when met and neutral1 otherwise; the same color is used for
    // that chip's text and border.
    val minimumLengthColor =
        if (hasMinimumLength) {
            PrexTheme.color.primaryBlue
        } else {
            PrexTheme.color.neutral1
        }

    val containLetterColor =
        if (hasLetter) {
            PrexTheme.color.primaryBlue
        } else {
            PrexTheme.color.neutral1
        }

    val containNumberColor =
        if (hasNumber) {
            PrexTheme.color.primaryBlue
        } else {
            PrexTheme.color.neutral1
        }

    val containSpecialSymbolColor =
        if (hasSpecilaSymbol) {
            PrexTheme.color.primaryBlue
        } else {
            PrexTheme.color.neutral1
        }

    // This runs during composition, not in an effect, so it fires on every recomposition even when
    // the result is unchanged. If the caller stores the value in state, a change causes one more
    // recomposition, which then settles once the value stops changing.
    onValidityChange(hasMinimumLength && hasLetter && hasNumber && hasSpecilaSymbol && passwordMatch)

    // The two focus flags are shared by both fields: while either field has focus, the red border
    // is suppressed even if isValid is false.
    var isPasswordFocused by remember { mutableStateOf(false) }
    var isConfirmFocused by remember { mutableStateOf(false) }

    // A passed passwordModifier replaces PrexPasswordTextField's default fillMaxWidth plus 50.dp
    // height, so here PrexBasicTextField's 50.dp minHeight sets the minimum height. The extra
    // border drawn here is in addition to the neutral4 outline from the default colors.
    PrexPasswordTextField(
        value = password,
        onValueChange = onPasswordChange,
        modifier = if (isValid || isPasswordFocused || isConfirmFocused) {
            passwordModifier.border(
                1.dp,
                PrexTheme.color.neutral4,
                RoundedCornerShape(4.dp)
            )
        } else {
            passwordModifier.border(
                1.dp,
                PrexTheme.color.productSellRed,
                RoundedCornerShape(4.dp)
            )
        }.onFocusChanged{
            // Updating this flag also switches the confirm field's border, because both fields
            // read the same condition.
            isPasswordFocused = it.isFocused
        },
        placeholder = { Text(text = "Password") },
        textStyle = PrexTheme.typeScale.textRegularL,
        keyboardActions = keyboardActions,
        focusManager = focusManager,
        keyboardOptions = keyboardOptions
    )

    Spacer(modifier = Modifier.height(8.dp))

    // The chips are laid out in a plain Row with no wrapping, in the order Letter, Special symbol,
    // Least 8 characters, Number.
    Row(
        verticalAlignment = Alignment.Top,
    ) {
        PrexOutlinedText(
            textStyle = PrexTheme.typeScale.textXXS,
            text = "Letter",
            textColor = containLetterColor,
            borderColor = containLetterColor
        )
        Spacer(modifier = Modifier.width(4.dp))
        PrexOutlinedText(
            textStyle = PrexTheme.typeScale.textXXS,
            text = "Special symbol",
            textColor = containSpecialSymbolColor,
            borderColor = containSpecialSymbolColor
        )
        Spacer(modifier = Modifier.width(4.dp))
        PrexOutlinedText(
            textStyle = PrexTheme.typeScale.textXXS,
            text = "Least 8 characters",
            textColor = minimumLengthColor,
            borderColor = minimumLengthColor
        )
        Spacer(modifier = Modifier.width(4.dp))
        PrexOutlinedText(
            textStyle = PrexTheme.typeScale.textXXS,
            text = "Number",
            textColor = containNumberColor,
            borderColor = containNumberColor
        )
    }

    Spacer(modifier = Modifier.height(16.dp))

    // This field uses the same keyboardOptions (Next by default), keyboardActions and placeholder
    // as the first one, and the same border condition, so both fields turn red and back together.
    PrexPasswordTextField(
        value = confirmPassword,
        onValueChange = onConfirmPasswordChange,
        modifier = if (isValid || isPasswordFocused || isConfirmFocused) {
            confirmPasswordModifier.border(
                1.dp,
                PrexTheme.color.neutral4,
                RoundedCornerShape(4.dp)
            )
        } else {
            confirmPasswordModifier.border(
                1.dp,
                PrexTheme.color.productSellRed,
                RoundedCornerShape(4.dp)
            )
        }.onFocusChanged{
            // Mirrors the first field's focus tracking, so focus in either field clears the red
            // state for both.
            isConfirmFocused = it.isFocused
        },
        placeholder = { Text(text = "Password") },
        textStyle = PrexTheme.typeScale.textRegularL,
        focusManager = focusManager,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions
    )
}

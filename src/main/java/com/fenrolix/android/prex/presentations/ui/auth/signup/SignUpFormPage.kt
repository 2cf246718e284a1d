/*
 * Draws the sign-up form from a SignUpFormRO state object and sends every user event back through
 * SignUpUserAction. The public entry collects the view model's state flow and passes the current
 * snapshot, with the action handler, to a private overload. That overload adds back-press handling
 * and a scaffold with a back bar. The contents column stacks Google sign-up, email, password and
 * confirm, referral code, the policy checkbox and the sign-up button. Each input helper reads its
 * values from the RO and reports edits upward. The sign-up button's state combines flags from the
 * RO with a validity flag kept locally in the column and raised by the password confirm field.
 */
package com.fenrolix.android.prex.presentations.ui.auth.signup

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.component.PrexBasicTextField
import com.fenrolix.android.prex.presentations.ui.component.PrexClickableTextCheckBox
import com.fenrolix.android.prex.presentations.ui.component.PrexPasswordConfirmField
import com.fenrolix.android.prex.presentations.ui.component.prexBorderAndNoBackgroundColors
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.bringIntoViewWhenFocused
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.AnnotatedStringHelper
import com.fenrolix.helpers.ClickableString
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet
import com.fenrolix.library.fds.parts.textButton.DefaultTextButtonColorSet
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize

/**
 * Public entry that takes the view model. collectAsStateWithLifecycle collects signUpRO only while
 * the lifecycle is at least started. Reading .value on each recomposition hands the private
 * overload a plain snapshot, so the rest of the file never touches the flow or the view model
 * directly.
 */
@Composable
fun SignUpFormPage(model: SignUpViewModel) {
    SignUpFormPage(
        ro = model.signUpRO.collectAsStateWithLifecycle().value,
        userAction = model.signUpUserAction
    )
}

/**
 * Private overload, selected by its parameter types, that takes an already collected state and the
 * action handler. This keeps the screen body independent of the view model type.
 */
@Composable
private fun SignUpFormPage(
    ro: SignUpFormRO,
    userAction: SignUpUserAction
) {
    // Intercepts the system back press so that both the back gesture and the app bar arrow go
    // through navigateUp. Where the user ends up is then decided by the action handler, not by the
    // default back behaviour.
    BackHandler {
        userAction.navigateUp()
    }

    PrexScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.Back(
                    onClick = {
                        userAction.navigateUp()
                    }
                )
            )
        }
    ) { _ ->
        SignUpPageContents(ro = ro, action = userAction)
    }
}

/**
 * Lays out the whole form in one scrolling column. All field values, errors and enablement flags
 * come from ro, and each edit or click is forwarded to action. The only state owned here is the
 * password validity flag shared between PasswordInput and the sign-up button.
 */
@Composable
private fun SignUpPageContents(
    ro: SignUpFormRO,
    action: SignUpUserAction
) {
    // One FocusManager serves two purposes: the email field's Next action and the password confirm
    // field, which receives it as a parameter.
    val passwordTextFieldFocusManager = LocalFocusManager.current
    val referralCodeTextFieldKeyboardController = LocalSoftwareKeyboardController.current
    // These email options and actions are also handed to PasswordInput, which only swaps the
    // keyboard type to Password. Pressing Next in either field therefore moves focus down.
    val emailKeyBoardOption = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next)
    val emailKeyboardActions = KeyboardActions(onNext = { passwordTextFieldFocusManager.moveFocus(FocusDirection.Down) })
    // Holds the last validity Boolean reported by the password confirm field. It starts false, so
    // the sign-up button stays disabled until the field reports true. It is kept with remember, so
    // it survives recomposition but is rebuilt as false when this composable leaves and re-enters
    // the composition.
    val passwordConfirmStatusChecked = remember { mutableStateOf(false) }

    // imePadding comes before verticalScroll, so the scrollable area shrinks above the soft
    // keyboard. That is what lets bringIntoViewWhenFocused on the fields scroll a focused field
    // into sight.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .imePadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PrexText(
            text = "Create account",
            style = PrexTheme.typeScale.titleStrongM,
            color = PrexTheme.fdsColor.contentDefaultLevel4
        )
        // The promotion image needs both a non-null URL and showSignUpPromotionImage. The spacer
        // sits inside the same check, so no empty 32dp gap is left when the image is hidden.
        ro.signUpBonusImageUrl?.let { signUpBonusImageUrl ->
            if (ro.showSignUpPromotionImage) {
                Spacer(modifier = Modifier.height(32.dp))
                PrexAsyncSvgImage(
                    model = signUpBonusImageUrl,
                    modifier = Modifier
                        .wrapContentSize()
                        .clip(RoundedCornerShape(8.dp))
                )
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
        // Google sign-up uses the Material3 Button with a custom container color. The click itself
        // is only delegated to action.onClickGoogleSignUp.
        Button(
            onClick = singleClickable {
                action.onClickGoogleSignUp()
            },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(6.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = PrexTheme.fdsColor.bgDefaultLevel1
            ),
            contentPadding = PaddingValues(15.dp)
        ) {
            Row (verticalAlignment = Alignment.CenterVertically){
                PrexIcon(
                    resId = R.drawable.ic_sign_in_google,
                    tint = Color.Unspecified,
                    modifier = Modifier.wrapContentSize()
                )

                Spacer(Modifier.width(8.dp))

                PrexText(
                    text = "Continue with Google",
                    style = PrexTheme.typeScale.textStrongM,
                    color = PrexTheme.fdsColor.contentDefaultLevel4
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Both dividers get weight 1f, so they split the width left after the "OR" label equally,
        // which keeps the label centered in the row.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            PrexDivider(modifier = Modifier.weight(1f), color = PrexTheme.fdsColor.borderDefaultLevel1)
            PrexText(text = "OR", modifier = Modifier.padding(horizontal = 8.dp), style = PrexTheme.typeScale.textStrongS, color = PrexTheme.fdsColor.bgDefaultLevel4)
            PrexDivider(modifier = Modifier.weight(1f), color = PrexTheme.fdsColor.borderDefaultLevel1)
        }

        Spacer(modifier = Modifier.height(24.dp))

        //EmailTextField
        EmailInput(
            input = ro.emailInput,
            keyboardOptions = emailKeyBoardOption,
            keyboardActions = emailKeyboardActions,
            onEmailInputChanged = { newEmail -> action.onEmailInputChanged(newEmail) }
        )

        // passwordTextField
        Spacer(modifier = Modifier.height(20.dp))
        // Passes the current validity flag down and writes back whatever the confirm field
        // reports. That value then gates the sign-up button below.
        PasswordInput(
            passwordInput = ro.passwordInput,
            passwordTextFieldFocusManager = passwordTextFieldFocusManager,
            emailKeyBoardOption = emailKeyBoardOption,
            emailKeyboardActions = emailKeyboardActions,
            passwordConfirmStatusChecked = passwordConfirmStatusChecked.value,
            onPasswordInputChanged = { newPassword -> action.onPasswordInputChanged(newPassword) },
            onPasswordConfirmInputChanged = { newPasswordConfirm  ->
                // 비밀번호 확인 텍스트 필드 상태 체크
                action.onPasswordConfirmInputChanged(newPasswordConfirm)
            },
            onPasswordConfirmFocusStateChanged = { newPasswordConfirmFocusState ->
                passwordConfirmStatusChecked.value = newPasswordConfirmFocusState
            }
        )

        Spacer(modifier = Modifier.height(16.dp))

        PrexText(
            text = "Referral code (Optional)",
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(8.dp))

        ReferralCodeInput(
            input = ro.referralCodeInput,
            keyboardController = referralCodeTextFieldKeyboardController,
            onReferralCodeInputChanged = { newReferralCode -> action.onReferralCodeInputChanged(newReferralCode) }
        )

        Spacer(modifier = Modifier.height(32.dp))

        PolicyCheckBox(
            input = ro.policyCheckedInput,
            action = action
        )

        Spacer(modifier = Modifier.height(32.dp))

        // ro is a plain snapshot, not state, so remember is keyed on signUpEnabled and the policy
        // value to rebuild the derived state when either changes. passwordConfirmStatusChecked is
        // read as state inside derivedStateOf, so a change to it is tracked without a key. For
        // example, with signUpEnabled true, policy true and the flag false, the result is
        // Disabled. When the flag flips to true it recomputes to Enabled.
        val signUpButtonStatus = remember(
            ro.signUpEnabled,
            ro.policyCheckedInput.value
        ) {
            derivedStateOf {
                if (ro.signUpEnabled && passwordConfirmStatusChecked.value && ro.policyCheckedInput.value) {
                    ButtonState.Enabled
                } else {
                    ButtonState.Disabled
                }
            }
        }

        //SignUp Button
        com.fenrolix.library.fds.parts.button.Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = singleClickable {
                action.onClickSignUp()
            },
            hierarchy = ButtonHierarchy.Primary,
            colorSet = DefaultButtonColorSet.Accent,
            state = signUpButtonStatus.value,
            size = ButtonSize.Large(
                hasIcon = false
            ),
            content = {
                PrexText(
                    text = "Sign up",
                    style = PrexTheme.typeScale.textStrongM
                )
            }
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The "Sign in" link calls navigateUp, the same as the back bar, so it returns to the
        // previous screen instead of opening a new destination.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrexText(
                text = "Already have an account?",
                style = PrexTheme.typeScale.textStrongM,
                color = PrexTheme.fdsColor.contentDefaultLevel4
            )

            Spacer(modifier = Modifier.width(8.dp))

            TextButton(
                onClick = {
                    action.navigateUp()
                },
                hierarchy = TextButtonHierarchy.Primary,
                colorSet = DefaultTextButtonColorSet.Default,
                size = TextButtonSize.Medium,
                content = {
                    PrexText(
                        text = "Sign in",
                        style = PrexTheme.typeScale.textStrongM
                    )
                }
            )
        }

        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * Shows the email field and an optional error line. The border color comes from the RO, so the
 * view model decides when the box is highlighted. The error line is shown when error is non-null,
 * but its text is read from the separate errorText property.
 */
@Composable
private fun EmailInput(
    input: SignUpFormRO.EmailInput,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    onEmailInputChanged: (String) -> Unit
) {
    PrexBasicTextField(
        value = input.value,
        onValueChange = { onEmailInputChanged(it) },
        modifier = Modifier
            .border(
                width = 1.dp,
                color = input.emailInputBoxStrokeColor,
                shape = RoundedCornerShape(4.dp)
            )
            .onFocusChanged { }
            .fillMaxWidth()
            .bringIntoViewWhenFocused(),
        placeholder = {
            PrexText(
                text = "Email",
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.color.neutral3
            )
        },
        textStyle = PrexTheme.typeScale.textRegularL,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        colors = prexBorderAndNoBackgroundColors(
            textColor = PrexTheme.color.neutral1
        )
    )

    // 이메일 에러 메시지
    if (input.error != null) {
        // The spacer and message exist only while an error is present, so the layout below shifts
        // down by their height when validation fails.
        Spacer(
            modifier = Modifier.height(8.dp)
        )
        PrexText(
            text = input.errorText,
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.color.productSellRed,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Wraps the combined password and confirm field and shows a mismatch message under it. In isValid,
 * && binds tighter than ||, so the field counts as valid when either the reported flag is true and
 * the passwords match, or both fields are empty. For example, both empty gives valid whatever the
 * flag is. Password "abc" and confirm "abd" with the mismatch flag set gives invalid. The Boolean
 * the field reports through onValidityChange goes to the parent and comes back as
 * passwordConfirmStatusChecked.
 */
@Composable
private fun PasswordInput(
    passwordInput: SignUpFormRO.PasswordInput,
    passwordTextFieldFocusManager: FocusManager,
    emailKeyBoardOption: KeyboardOptions,
    emailKeyboardActions: KeyboardActions,
    passwordConfirmStatusChecked: Boolean,
    onPasswordInputChanged: (String) -> Unit,
    onPasswordConfirmInputChanged: (String) -> Unit,
    onPasswordConfirmFocusStateChanged: (Boolean) -> Unit
) {
    // Focus flags for the two sub-fields. They are written by the focus callbacks below.
    val passwordTextFieldFocused = remember { mutableStateOf(false) }
    val passwordConfirmTextFieldFocused = remember { mutableStateOf(false) }

    PrexPasswordConfirmField(
        password = passwordInput.passwordInputValue,
        onPasswordChange = { onPasswordInputChanged(it) },
        confirmPassword = passwordInput.passwordConfirmInputValue,
        onConfirmPasswordChange = { onPasswordConfirmInputChanged(it) },
        isValid = passwordConfirmStatusChecked && !passwordInput.passwordConfirmNotMatching
            || passwordInput.passwordInputValue.isEmpty() && passwordInput.passwordConfirmInputValue.isEmpty(),
        onValidityChange = onPasswordConfirmFocusStateChanged,
        passwordModifier = Modifier
            .onFocusChanged {
                // Each field's focus callback stores its own focus and sets the other field's flag
                // to false.
                passwordTextFieldFocused.value = it.isFocused // fetch focus state
                passwordConfirmTextFieldFocused.value = false // unfocus other
            }
            .fillMaxWidth()
            .bringIntoViewWhenFocused(),
        confirmPasswordModifier = Modifier
            .onFocusChanged {
                passwordConfirmTextFieldFocused.value = it.isFocused // fetch focus state
                passwordTextFieldFocused.value = false // unfocus other
            }
            .fillMaxWidth(),
        focusManager = passwordTextFieldFocusManager,
        keyboardOptions = emailKeyBoardOption.copy(keyboardType = KeyboardType.Password),
        keyboardActions = emailKeyboardActions
    )

    // 비밀번호 확인 에러 메시지
    if (passwordInput.passwordConfirmNotMatching) {
        // Shown only while the view model marks the confirmation as not matching. This check is
        // separate from the isValid value passed to the field above.
        Spacer(
            modifier = Modifier.height(8.dp)
        )
        PrexText(
            text = "Passwords do not match.",
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.color.productSellRed,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Referral code field with a Done action. Pressing Done hides the soft keyboard through the
 * controller. The controller is nullable, and when none is available Done leaves the keyboard as
 * it is. The invalid-code message is driven entirely by referralCodeInvalid from the RO.
 */
@Composable
private fun ReferralCodeInput(
    input: SignUpFormRO.ReferralCodeInput,
    keyboardController: SoftwareKeyboardController?,
    onReferralCodeInputChanged: (String) -> Unit
) {
    // ReferralCode
    PrexBasicTextField(
        value = input.value,
        onValueChange = { onReferralCodeInputChanged(it) },
        modifier = Modifier
            .fillMaxWidth()
            .bringIntoViewWhenFocused(),
        placeholder = {
            PrexText(
                text = "Enter referral code",
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.color.neutral3
            )
        },
        textStyle = PrexTheme.typeScale.textRegularL,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController?.hide()
            }
        ),
        colors = prexBorderAndNoBackgroundColors(
            textColor = PrexTheme.color.neutral1
        )
    )

    // 추천 코드 유효하지 않음 메시지
    if (input.referralCodeInvalid) {
        // maxLines = 2 caps the long invalid-code message, so longer renderings are cut at two
        // lines instead of pushing the rest of the form further down.
        Spacer(
            modifier = Modifier.height(8.dp)
        )
        PrexText(
            text = "This referral code is invalid." +
                    " Please check that the referral code is correct and try again.",
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.color.productSellRed,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            maxLines = 2
        )
    }
}

/**
 * Builds the agreement sentence from four segments. The two plain segments take policyTextColor
 * from the RO, which lets the view model recolor them. The two link segments use the accent color
 * and carry click events for terms of use and privacy.
 */
@Composable
private fun PolicyCheckBox(
    input: SignUpFormRO.PolicyCheckedInput,
    action: SignUpUserAction
) {
    // The helper returns a pair: the styled text and a click map. Both are passed to the checkbox
    // so that taps on "Terms of use" or "Privacy Notice" reach their own actions.
    val (annotatedString, clickMap) = AnnotatedStringHelper.makeClickableStringAndClickMap(
        ClickableString(
            text = "I agree to ExampleApp’s ",
            color = input.policyTextColor,
            style = PrexTheme.typeScale.textRegularM
        ),
        ClickableString(
            text = "Terms of use",
            color = PrexTheme.fdsColor.contentAccentInfo,
            style = PrexTheme.typeScale.textRegularM,
            clickEvent = { action.onClickTermsOfUse() }
        ),
        ClickableString(
            text = " and ",
            color = input.policyTextColor,
            style = PrexTheme.typeScale.textRegularM
        ),
        ClickableString(
            text = "Privacy Notice",
            color = PrexTheme.fdsColor.contentAccentInfo,
            style = PrexTheme.typeScale.textRegularM,
            clickEvent = { action.onClickPrivacyPolicy() }
        )
    )

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // checked is read from the RO and changes are only forwarded to onPolicyCheckedChanged.
        // The box therefore shows a new state only after the view model updates
        // policyCheckedInput, and that same value also feeds the sign-up button's enablement.
        PrexClickableTextCheckBox(
            text = annotatedString,
            checked = input.value,
            onCheckedChange = { newCheckedState ->
                action.onPolicyCheckedChanged(newCheckedState)
            },
            colors = CheckboxDefaults.colors(
                checkedColor = PrexTheme.color.primaryBlue,
                uncheckedColor = PrexTheme.color.neutral3,
                checkmarkColor = PrexTheme.color.neutral6,
                disabledColor = PrexTheme.color.neutral3
            ),
            clickMap = clickMap
        )
    }
}

/*
 * Turns a SignUpVO into a render object for the sign-up form. create derives each input's value
 * and error state from the VO. The nested input classes turn those states into display text and
 * theme colours, and signUpEnabled combines them into one flag for the submit button. The colour
 * getters are @Composable because they read PrexTheme, so they can only be read inside
 * composition. errorText and passwordConfirmNotMatching are plain vals, fixed when the object is
 * built.
 */
package com.fenrolix.android.prex.presentations.ui.auth.signup

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.fenrolix.android.entities.auth.signup.SignUpVO
import com.fenrolix.android.entities.common.EMAIL_PATTERN_REG
import com.fenrolix.core.theme.PrexTheme

data class SignUpFormRO(
    val signUpBonusImageUrl: String?,
    val emailInput: EmailInput,
    val passwordInput: PasswordInput,
    val referralCodeInput: ReferralCodeInput,
    val policyCheckedInput: PolicyCheckedInput,
    val showSignUpPromotionImage: Boolean,
) {
    class EmailInput(
        val value: String,
        val error: Error?,
    ) {
        enum class Error {
            INVALID, ALREADY_TAKEN
        }

        /**
         * Computed once at construction from error; null yields an empty string, so callers can
         * show it without a null check.
         */
        val errorText = when (error) {
            null -> ""
            Error.INVALID -> "Invalid email address"
            Error.ALREADY_TAKEN -> "This e-mail has already been registered."
        }

        val emailInputBoxStrokeColor: Color
            /**
             * Both error kinds share one red stroke; only the absence of an error gives the
             * neutral colour.
             */
            @Composable get() = when (error) {
                null -> PrexTheme.color.neutral4
                Error.INVALID, Error.ALREADY_TAKEN -> PrexTheme.color.productSellRed

            }
    }

    class ReferralCodeInput(
        val value: String,
        val referralCodeInvalid: Boolean,
    )

    class PasswordInput(
        val passwordInputValue: String,
        val passwordConfirmInputValue: String,
    ) {
        /**
         * True only when both fields are non-empty and differ, so a half-filled pair shows no
         * mismatch: "abc" with "" gives false, while "abc" with "abd" gives true.
         */
        val passwordConfirmNotMatching = passwordInputValue.isNotEmpty() && passwordConfirmInputValue.isNotEmpty() && passwordInputValue != passwordConfirmInputValue

    }

    class PolicyCheckedInput(
        val value: Boolean,
        val showUnCheckedError: Boolean,
    ) {

        val policyTextColor: Color
            @Composable get() = if(showUnCheckedError) {
                PrexTheme.color.productSellRed
            } else {
                PrexTheme.fdsColor.contentDefaultLevel4
            }
    }

    /**
     * Requires no email error, a non-empty email, password and confirmation, a matching pair, and
     * no policy-unchecked error being shown.
     */
    val signUpEnabled: Boolean
        get() = emailInput.error == null
            && emailInput.value.isNotEmpty()
            && passwordInput.passwordInputValue.isNotEmpty()
            && passwordInput.passwordConfirmInputValue.isNotEmpty()
            && !passwordInput.passwordConfirmNotMatching
            && !policyCheckedInput.showUnCheckedError

    companion object {

        fun create(
            vo: SignUpVO,
        ) = SignUpFormRO(
            signUpBonusImageUrl = vo.signUpBonusImageUrl,
            emailInput = EmailInput(
                value = vo.emailInput,
                error = when {
                    // An empty email never gets an error, so a fresh form is not flagged before
                    // the user types.
                    vo.emailInput.isNotEmpty() -> when {
                        // Format is checked first, so a malformed address reports INVALID even
                        // when the taken flag is set; "abc" gives INVALID without consulting
                        // isEmailAddressAlreadyTaken.
                        !EMAIL_PATTERN_REG.matcher(vo.emailInput).matches() -> {
                            EmailInput.Error.INVALID
                        }

                        vo.isEmailAddressAlreadyTaken -> {
                            EmailInput.Error.ALREADY_TAKEN
                        }

                        else -> null
                    }
                    else -> null
                },
            ),
            passwordInput = PasswordInput(
                passwordInputValue = vo.passwordInput,
                passwordConfirmInputValue = vo.passwordConfirmInput,
            ),
            referralCodeInput = ReferralCodeInput(
                value = vo.referralCodeInput,
                referralCodeInvalid = vo.referralCodeInvalid
            ),
            policyCheckedInput = PolicyCheckedInput(
                value = vo.policyCheckedInput,
                showUnCheckedError = vo.showPolicyUncheckedError,
            ),
            showSignUpPromotionImage = !vo.regulationType.isSpotOnlyRegulation(),
        )
    }
}

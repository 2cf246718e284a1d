/*
 * Defines the sign-up screen's user-action handlers as default methods, so an implementer only
 * supplies updateVO, the VO source, the store and analytics. Field edits rewrite the VO through
 * updateVO. Navigation, browser opening and sign-up requests are dispatched as redux actions to
 * the store.
 */
package com.fenrolix.android.prex.presentations.ui.auth.signup

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.auth.RequestGoogleSSOInLoginAction
import com.fenrolix.android.domain.domain.auth.RequestSignUpAction
import com.fenrolix.android.domain.domain.global.OpenBrowserAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.entities.auth.signup.SignUpVO
import com.fenrolix.android.entities.common.Password
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper

interface SignUpUserAction: SignUpVOProvider, StoreProvider<AppState> {

    val analyticsHelper: AnalyticsHelper

    /**
     * Lets handlers write SomeAction.dispatch() to send an action to the store supplied by
     * StoreProvider.
     */
    private fun Action.dispatch() = store.dispatch(this)

    @Deprecated("Use redux instead")
    fun updateVO(maker: SignUpVO.() -> SignUpVO)

    fun onClickGoogleSignUp() {
        // Back navigation is dispatched before the Google SSO request, in that order.
        BackNavigateAction.dispatch()
        RequestGoogleSSOInLoginAction.dispatch()
    }

    /**
     * Editing the email clears the already-taken flag, so the ALREADY_TAKEN error disappears until
     * the flag is set again.
     */
    fun onEmailInputChanged(input: String) = updateVO {
        copy(
            emailInput = input,
            isEmailAddressAlreadyTaken = false,
        )
    }

    fun onPasswordInputChanged(input: String) = updateVO { copy(passwordInput = input) }
    fun onPasswordConfirmInputChanged(input: String) = updateVO { copy(passwordConfirmInput = input) }

    /**
     * Editing the code likewise clears referralCodeInvalid.
     */
    fun onReferralCodeInputChanged(input: String) = updateVO { copy(
        referralCodeInput = input,
        referralCodeInvalid = false,
    ) }

    /**
     * Toggling the checkbox either way hides the unchecked-policy error.
     */
    fun onPolicyCheckedChanged(checked: Boolean) = updateVO { copy(
        policyCheckedInput = checked,
        showPolicyUncheckedError = false,
    ) }

    fun onClickSignUp() {
        // The policy box gates submission. If it is unchecked, no request is sent and only the
        // error flag is raised. If it is checked, the click is logged with the referral code and a
        // RequestSignUpAction carries the current VO's fields.
        if (signUpVO.policyCheckedInput) {
            analyticsHelper.sendEvent(
                AnalyticsEvent.CompleteSignUpClick,
                mapOf(
                    AnalyticsEventParam.ReferralCode to signUpVO.referralCodeInput
                )
            )
            RequestSignUpAction(
                email = signUpVO.emailInput,
                pwd = Password(signUpVO.passwordInput),
                confirmPwd = Password(signUpVO.passwordConfirmInput),
                referralCode = signUpVO.referralCodeInput,
            ).dispatch()
        } else {
            updateVO { copy(showPolicyUncheckedError = true) }
        }
    }

    fun onClickTermsOfUse() {
        // An empty URL makes the click a no-op instead of opening the browser.
        if(signUpVO.termsUrl.isNotEmpty()) {
            OpenBrowserAction(signUpVO.termsUrl).dispatch()
        }
    }

    fun onClickPrivacyPolicy() {
        if (signUpVO.privacyUrl.isNotEmpty()) {
            OpenBrowserAction(signUpVO.privacyUrl).dispatch()
        }
    }

    fun navigateUp() {
        BackNavigateAction.dispatch()
    }
}

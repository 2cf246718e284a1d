/*
 * Creates an account from a Google SSO token and then sends the user to email confirmation.
 * Analytics events come before and after the repository call, so the completion event and every
 * later step run only if postCreateBySocial returns without throwing. Passkey-related stored
 * values are then cleared before navigation is emitted.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.auth.localization.Localization
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.createBySocial(
    processor: AuthActionProcessor,
    action: RequestCreateBySocialAction,
) {
    processor.analyticsHelper.sendEvent(
        event = AnalyticsEvent.SSOSignUpConfirmClick,
        params = mapOf(
            AnalyticsEventParam.AuthType to "google",
            AnalyticsEventParam.ReferralCode to action.referralCode,
        ),
    )
    // The account language is the default localization code, and the captcha payload is whatever
    // the action carries.
    val response = processor.authRepository.postCreateBySocial(
        ssoToken = action.ssoToken,
        referralCode = action.referralCode,
        captchaRequestDto = action.captchaRequestDto,
        language = Localization.default.code,
    )

    // Google create user completed
    processor.analyticsHelper.sendEvent(
        event = AnalyticsEvent.SSOSignUpComplete,
        params = mapOf(AnalyticsEventParam.UserId to response.userId),
    )

    // clear stored passkey state for the new account
    processor.encryptedSharedPreferences.remove("PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED")
    processor.sharedPreference.remove("PREFERENCE_KEY_PASSKEY_REGISTER_ASKED")

    // The IsFromGoogleSSO parameter marks this arrival as coming from SSO sign-up rather than
    // another route.
    emit(
        PageNavigateAction(
            page = Page.EmailConfirmationPage,
            param = mapOf(NavigationParamKey.IsFromGoogleSSO.key to true)
        )
    )
}

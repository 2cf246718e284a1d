/*
 * Handles the email confirmation screen's user actions by sending analytics events and dispatching
 * actions to the app store. Implementers supply the store, the confirmation view object, a
 * coroutine scope, an analytics helper and two preference helpers. Closing the screen sends an
 * analytics event, dispatches a close action and navigates back to the market page. The close
 * button first ends verification, either by logging in with the existing session or by closing
 * verification with stored credentials, and then opens either the social referral page or the
 * assets page. Try again repeats verification with the stored email and hash.
 */
package com.fenrolix.android.prex.presentations.ui.auth.emailConfirmation

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.android.domain.domain.auth.CloseEmailVerificationAction
import com.fenrolix.android.domain.domain.auth.LoginActionForAlreadyCreatedSession
import com.fenrolix.android.domain.domain.auth.SignUpCloseAction
import com.fenrolix.android.domain.domain.auth.VerificationAction
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateToAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.common.Password
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

interface EmailConfirmationUserAction :
    EmailConfirmationVOProvider,
    StoreProvider<AppState> {

    val scope: CoroutineScope
    val analyticsHelper: AnalyticsHelper
    /**
     * Source of the password that onClickClose passes to CloseEmailVerificationAction for non-SSO
     * sign-ups.
     */
    val encryptedSharedPreferences: SharedPreferenceHelper
    /**
     * Holds the referral code, campaign name and sign-up-with-referral flag that onClickClose
     * reads to choose the next page.
     */
    val sharedPreferences: SharedPreferenceHelper

    /**
     * Order: analytics event, then SignUpCloseAction, then back navigation to MarketPage.
     */
    fun closeEmailConfirmation() {
        analyticsHelper.sendEvent(AnalyticsEvent.SignUpBonusCloseClick)
        store.dispatch(SignUpCloseAction)
        store.dispatch(BackNavigateToAction(Page.MarketPage))
    }

    fun onClickClose() {
        // Everything below runs in the supplied scope, so the preference reads and dispatches
        // happen after this method returns.
        scope.launch {
            // Google SSO sign-ups log in with the already-created session; all others close
            // verification with their email and the password from encrypted preferences.
            if (emailConfirmationVO.isFromGoogleSSO) {
                store.dispatch(LoginActionForAlreadyCreatedSession)
            } else {
                store.dispatch(
                    CloseEmailVerificationAction(
                        emailConfirmationVO.email,
                        Password(encryptedSharedPreferences.load("pwd", "")),
                    ),
                )
            }

            val referralCode =
                sharedPreferences.load("PREFERENCE_KEY_SOCIAL_REFERRAL_CODE", "")
            val campaignName =
                sharedPreferences.load("PREFERENCE_KEY_SOCIAL_REFERRAL_CAMPAIGN_NAME", "")
            val isSignUpWithReferral =
                sharedPreferences.load("PREFERENCE_KEY_SIGN_UP_WITH_REFERRAL", false)

            // Example: flag true and a non-empty campaign name opens the referral page. Flag
            // false, or a true flag with an empty campaign name, goes to AssetsPage. The referral
            // code itself is never checked and may be passed empty.
            val shouldNavigateToSocialReferralPage = isSignUpWithReferral && campaignName.isNotEmpty()
            if (shouldNavigateToSocialReferralPage) {
                store.dispatch(
                    PageNavigateAction(
                        page = Page.SocialReferralPage,
                        param = mapOf(
                            NavigationParamKey.CampaignName.key to campaignName,
                            NavigationParamKey.Code.key to referralCode
                        ),
                        popUpToPage = Page.MarketPage,
                        saveToBackStack = false
                    )
                )
                // The referral flag is consumed once the referral page has been opened
                sharedPreferences.remove("PREFERENCE_KEY_SIGN_UP_WITH_REFERRAL")
                // Stops here so that only one destination is dispatched, either the referral page
                // or AssetsPage.
                return@launch
            }
            store.dispatch(PageNavigateAction(page = Page.AssetsPage, saveToBackStack = false))
        }
    }

    fun onClickTryAgain() {
        with(emailConfirmationVO) {
            // Both email and hash must be non-empty; if either is empty, a failure snackbar is
            // shown and verification is not dispatched.
            if (email.isNotEmpty() && hash.isNotEmpty()) {
                store.dispatch(VerificationAction(email, hash))
            } else {
                store.dispatch(
                    ShowBasicSnackBarAction(
                        localStartIconType = LocalStartIconType.FAILURE,
                        message = "Invalid link. Please check your email again.",
                    )
                )
            }
        }
    }
}

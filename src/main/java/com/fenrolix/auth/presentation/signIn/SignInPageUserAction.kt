/*
 * Handles sign-in screen events by dispatching store actions and sending analytics. It borrows its
 * store from the injected provider and exposes sub-action objects for the biometric, email and
 * two-factor pages.
 */
package com.fenrolix.auth.presentation.signIn

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.BiometricLoginState
import com.fenrolix.android.domain.domain.auth.LoginPageLaunchedAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.rewardHub.OpenRewardHubPageAction
import com.fenrolix.android.domain.domain.rewardHub.RewardHubLandingFromLoginPage
import com.fenrolix.auth.helpers.GoogleSSOHelper
import com.fenrolix.auth.presentation.signIn.biometric.biometricSignInUserAction
import com.fenrolix.auth.presentation.signIn.email.emailSignInUserAction
import com.fenrolix.auth.presentation.signIn.tfa.tfaSignInUserAction
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.Page

/**
 * Class delegation supplies store from storeProvider.
 */
class SignInPageUserAction(
    storeProvider: StoreProvider<AppState>,
    private val analyticsHelper: AnalyticsHelper,
    googleSSOHelper: GoogleSSOHelper,
): StoreProvider<AppState> by storeProvider {
    /**
     * Each sub-action is built once per instance and shares the same analyticsHelper. Only the
     * email one gets googleSSOHelper.
     */
    val emailSignInUserAction = emailSignInUserAction(analyticsHelper, googleSSOHelper)
    val biometricSignInUserAction = biometricSignInUserAction(analyticsHelper)
    val tfaSignInUserAction = tfaSignInUserAction()

    fun launched() {
        // If no AuthState is found, or it is any other state, the is check yields false and the
        // launch is reported as not coming from sign-out.
        val isFromSignedOut = store.state.findState(AuthState::class) is BiometricLoginState
        store.dispatch(LoginPageLaunchedAction(isFromSignedOut))
    }

    fun onClickSettings() {
        analyticsHelper.sendEvent(
            AnalyticsEvent.SettingsClick,
            mutableMapOf(
                AnalyticsEventParam.EventLocation to "assets_tab",
                AnalyticsEventParam.NotiSettingsMenu to mutableListOf("Version").toTypedArray(),
            )
        )
        // Navigation is dispatched only after the analytics event has been sent.
        store.dispatch(PageNavigateAction(Page.MyMainPage))
    }

    fun onClickRewardHub() {
        // User fields are read from the current store state at click time, not cached.
        store.dispatch(
            OpenRewardHubPageAction(
                from = RewardHubLandingFromLoginPage,
                userId = store.state.user.userId,
                isReferralSignUp = store.state.user.isReferralSignUp,
                firstDepositAt = store.state.user.firstDepositAt
            )
        )
    }

    /**
     * Back navigation is left entirely to whatever handles BackNavigateAction.
     */
    fun navigateUp() {
        store.dispatch(BackNavigateAction)
    }
}

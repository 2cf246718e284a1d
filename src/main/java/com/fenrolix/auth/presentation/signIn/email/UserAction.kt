/*
 * Supplies the sign-in screen's interaction handlers as default interface methods that send
 * analytics events and dispatch actions to the AppState store. Implementers provide the store and
 * both helpers; the handlers keep no state of their own. Passkey, Google and email sign-in share
 * one guard: if the current AuthState is IsLoginProcess, they call onLoginIsProcessing and
 * dispatch no login action, so a second login cannot start while one runs.
 */
package com.fenrolix.auth.presentation.signIn.email

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.BiometricsLoginAction
import com.fenrolix.android.domain.domain.auth.IsLoginProcess
import com.fenrolix.android.domain.domain.auth.PassKeySignInFailedBottomSheetShownAction
import com.fenrolix.android.domain.domain.auth.RequestGoogleSSOAccountAction
import com.fenrolix.android.domain.domain.auth.RequestLoginAction
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.common.Password
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.auth.helpers.GoogleSSOHelper
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.util.PrexLog

interface UserAction : StoreProvider<AppState> {

    val analyticsHelper: AnalyticsHelper

    val googleSSOHelper: GoogleSSOHelper

    fun onPageView() {
        analyticsHelper.sendEvent(AnalyticsEvent.SignInPageView)
    }

    fun onSupportAndAboutUsClicked() {
        analyticsHelper.sendEvent(
            AnalyticsEvent.SupportAboutUsClick,
            mapOf(AnalyticsEventParam.EventClassification to "sign_up_page")
        )
        store.dispatch(PageNavigateAction(page = Page.MyMainPage))
    }

    /**
     * Sends no analytics event, unlike the Google and email handlers; the login is dispatched with
     * isStartedAutomatically = false.
     */
    fun onPassKeySignInClicked() {
        if (store.state.findState(AuthState::class) is IsLoginProcess) {
            onLoginIsProcessing()
            return
        }

        store.dispatch(BiometricsLoginAction(isStartedAutomatically = false))
    }

    fun onGoogleSignInClicked() {
        // The click event is sent before the in-progress check, so a tap is recorded even when it
        // is then ignored; email sign-in follows the same order.
        analyticsHelper.sendEvent(
            AnalyticsEvent.SignInClick,
            mapOf(AnalyticsEventParam.AuthType to "google")
        )

        if (store.state.findState(AuthState::class) is IsLoginProcess) {
            onLoginIsProcessing()
            return
        }

        store.dispatch(RequestGoogleSSOAccountAction)
    }

    /**
     * bannerName only goes into the analytics event; every banner leads to the sign-up page.
     */
    fun onClickBanner(bannerName: String) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.SignInBannerClick,
            mapOf(
                AnalyticsEventParam.BannerName to bannerName,
            )
        )
        store.dispatch(PageNavigateAction(page = Page.SignUpPage))
    }

    fun onSignInSubmitted(email: String, pw: Password) {
        analyticsHelper.sendEvent(AnalyticsEvent.SignInClick, mapOf(AnalyticsEventParam.AuthType to "email"))
        if (store.state.findState(AuthState::class) is IsLoginProcess) {
            onLoginIsProcessing()
            return
        }

        PrexLog.d(
            "Auth",
            "Requesting login with $email"
        )
        store.dispatch(RequestLoginAction(email = email, pwd = pw, true))
    }

    /**
     * Opens the caller-supplied URL in the web page, with a flag asking for the common web view
     * UI.
     */
    fun onForgotPasswordClicked(url: String) {
        store.dispatch(PageNavigateAction(page = Page.WebPage, param = mapOf(
            NavigationParamKey.Url.key to url,
            NavigationParamKey.UseCommonWebViewUI.key to true
        )))
    }

    fun onSignUpClicked() {
        analyticsHelper.sendEvent(AnalyticsEvent.GetStartedClick)
        store.dispatch(PageNavigateAction(Page.SignUpPage))
    }

    /**
     * Shared response for the three guarded sign-in handlers: logs at info level and shows a
     * warning snackbar, and the callers return right after, so the request is dropped, not queued.
     */
    private fun onLoginIsProcessing() {
        PrexLog.i("Auth", "Login process is already in progress. Ignoring the request.")
        store.dispatch(
            ShowBasicSnackBarAction(
                message = "Login in progress.",
                localStartIconType = LocalStartIconType.WARNING
            )
        )
    }

    /**
     * Dispatches a payload-free action and composes nothing itself.
     */
    fun onShowPassKeySignInFailedBottomSheet() {
        store.dispatch(PassKeySignInFailedBottomSheetShownAction)
    }
}

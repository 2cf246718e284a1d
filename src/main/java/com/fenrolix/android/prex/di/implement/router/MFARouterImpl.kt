/*
 * Drives the account-closure steps through dispatched actions. It opens the MFA screen in the
 * close-account scope and opens the account web page built from the device's API endpoint. It also
 * shows dialogs for missing authentication, blocked status, the withdrawal lock and generic
 * errors. The dispatcher must be set before any call.
 */
package com.fenrolix.android.prex.di.implement.router

import com.fenrolix.android.domain.domain.auth.MfaOpenAction
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.message.ShowTwoBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.mfa.MfaScope
import com.fenrolix.android.kotlinRedux.Dispatcher
import com.fenrolix.android.kotlinUtils.datetime.formatSecondToHHmm
import com.fenrolix.auth.mfa.router.MFARouter
import com.fenrolix.core.data.config.accountUrl
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration

class MFARouterImpl(
    val deviceHelper: DeviceHelper,
) : MFARouter {

    lateinit var dispatcher: Dispatcher

    /**
     * The MFA screen is requested in the CloseAccount scope with saveToBackStack set to true.
     */
    override suspend fun navigateToMfaPage() {
        dispatcher.dispatch(
            MfaOpenAction(mfaScope = MfaScope.CloseAccount, saveToBackStack = true)
        )
    }

    /**
     * The URL is derived from deviceHelper's API endpoint on each call, so it follows whatever
     * endpoint is current at that moment.
     */
    override suspend fun navigateToAccountPage() {
        dispatcher.dispatch(
            PageNavigateAction(
                page = Page.WebPage,
                param = mapOf(
                    NavigationParamKey.Url.key to deviceHelper.apiEndpoint.accountUrl(),
                    NavigationParamKey.UseCommonWebViewUI.key to true,
                ),
            )
        )
    }

    /**
     * To run the suspending onProceed from the OK-button callback, a coroutine is launched in a
     * new Main-dispatcher scope, separate from the caller's scope. No callback is given for the
     * Close button.
     */
    override suspend fun showAuthenticationRequiredDialog(onProceed: suspend () -> Unit) {
        dispatcher.dispatch(
            ShowTwoBtnSimpleDialogAction(
                title = "Authentication required",
                content = "Enable Google authenticator, or add phone number to close account.",
                okBtnText = "Proceed",
                onClickOkBtn = {
                    CoroutineScope(Dispatchers.Main).launch {
                        onProceed()
                    }
                },
                cancelBtnText = "Close",
            )
        )
    }

    override suspend fun showBlockStatusDialog() {
        dispatcher.dispatch(
            ShowOneBtnSimpleDialogAction(
                title = "Error",
                content = "It seems there was a problem processing account closure.\nPlease contact support.",
                okBtnText = "Close",
            )
        )
    }

    override suspend fun showGlobalWithdrawalLockDialog(remainTime: Instant?) {
        // A null time falls back to zero, and a time already past gives a negative duration. For
        // example, a lock ending 90 minutes from now gives 1h30m remaining.
        val remain = remainTime?.minus(Clock.System.now()) ?: Duration.ZERO
        // Only a positive remainder shows the dialog, so a null or expired lock dispatches
        // nothing.
        if (remain > Duration.ZERO) {
            dispatcher.dispatch(
                ShowOneBtnSimpleDialogAction(
                    title = "Error",
                    content = "Processing account closure is possible 24 hours after authentication methods have changed (${remain.formatSecondToHHmm()} remaining)",
                    okBtnText = "Close",
                )
            )
        }
    }

    override suspend fun showError(
        title: String?,
        message: String?,
    ) {
        // A null message becomes empty content, while a null title is passed to the dialog as is.
        dispatcher.dispatch(
            ShowOneBtnSimpleDialogAction(
                title = title,
                content = message.orEmpty(),
                okBtnText = "Close",
            )
        )
    }
}

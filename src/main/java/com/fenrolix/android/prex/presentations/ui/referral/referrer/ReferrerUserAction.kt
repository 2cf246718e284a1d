/*
 * Turns referrer-screen user events into actions dispatched to the app store. Implementers supply
 * the store and the current referrerVO. The share and copy handlers read referrerVO's fromRoute
 * and shareUrl each time they are called.
 */
package com.fenrolix.android.prex.presentations.ui.referral.referrer

import com.fenrolix.android.domain.domain.auth.RequestLogoutAction
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.referral.ReferralCopyLinkAction
import com.fenrolix.android.domain.domain.referral.ReferralInitAction
import com.fenrolix.android.domain.domain.referral.ReferralShareLinkAction
import com.fenrolix.android.entities.referral.referrer.ReferrerVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState

internal interface ReferrerUserAction : ReferrerVOProvider, StoreProvider<AppState> {
    fun onPageOpened(fromRoute: ReferrerVO.FromRoute) {
        store.dispatch(ReferralInitAction)
    }

    fun onBackButtonPressed() {
        store.dispatch(BackNavigateAction)
    }

    /**
     * Always navigates back first. It shows the session-expired dialog only if the store still
     * reports the user as authenticated.
     */
    fun onSessionExpired() {
        store.dispatch(BackNavigateAction)

        // The state is read after the back navigation has been dispatched.
        val appState = store.state
        if (appState.isAuthenticated) {
            // isAvailableHide is false. Pressing OK dispatches a logout request with MoveToAsset
            // as the post-logout option.
            store.dispatch(ShowOneBtnSimpleDialogAction(
                title = null,
                content = "Session expired. Please log-in to continue.",
                okBtnText = "Log in again",
                isAvailableHide = false,
                onClickOkBtn = {
                    store.dispatch(RequestLogoutAction(false, RequestLogoutAction.PostLogoutOptions.MoveToAsset))
                }
            ))
        }
    }

    fun onClickShareButton() {
        store.dispatch(
            ReferralShareLinkAction(
                fromRoute = referrerVO.fromRoute,
                referralShareUrl = referrerVO.shareUrl
            )
        )
    }

    /**
     * Differs from the share handler only in the action type, and sends the same route and URL.
     */
    fun onClickCopyButton() {
        store.dispatch(
            ReferralCopyLinkAction(
                fromRoute = referrerVO.fromRoute,
                referralShareUrl = referrerVO.shareUrl
            )
        )
    }
}

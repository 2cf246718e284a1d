/*
 * Supplies the biometric sign-in screen's click handlers as default methods that turn clicks into
 * store dispatches, so an implementer provides only the store and an analytics helper.
 */
package com.fenrolix.auth.presentation.signIn.biometric

import com.fenrolix.android.domain.domain.auth.BiometricsClickLogoutBtnAction
import com.fenrolix.android.domain.domain.auth.BiometricsExtendSessionAction
import com.fenrolix.android.domain.domain.auth.BiometricsLoginAction
import com.fenrolix.android.domain.domain.auth.BiometricsLoginCloseAction
import com.fenrolix.android.domain.domain.auth.RequestLogoutAction
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper

interface UserAction: StoreProvider<AppState> {
    val analyticsHelper: AnalyticsHelper
    /**
     * True dispatches the extend-session action and false the login action; both pass false.
     */
    fun onUnlockClick(extendSession: Boolean) {
        if (extendSession) {
            store.dispatch(BiometricsExtendSessionAction(false))
        } else {
            store.dispatch(BiometricsLoginAction(false))
        }
    }

    /**
     * Dispatches two actions in order: first the logout-button click, then a logout request with
     * true and the MoveToAsset post-logout option.
     */
    fun onLogoutClick() {
        store.dispatch(BiometricsClickLogoutBtnAction)
        store.dispatch(
            RequestLogoutAction(
                true,
                RequestLogoutAction.PostLogoutOptions.MoveToAsset
            )
        )
    }

    fun onCloseClick() {
        store.dispatch(BiometricsLoginCloseAction)
    }
}

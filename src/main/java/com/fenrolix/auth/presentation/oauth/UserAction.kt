/*
 * Turns clicks on the OAuth page into store actions, with each request taking redirectionUrl and
 * externalServiceCode from vo at call time. Store access is delegated to the given provider, and
 * the same dependencies also build a sign-in page action handler.
 */
package com.fenrolix.auth.presentation.oauth

import com.fenrolix.auth.entities.OAuthPageVO
import com.fenrolix.auth.helpers.GoogleSSOHelper
import com.fenrolix.auth.oauth.OAuthCloseAction
import com.fenrolix.auth.oauth.RequestOAuthAgreementDataAction
import com.fenrolix.auth.oauth.RequestOAuthTokenAction
import com.fenrolix.auth.presentation.signIn.SignInPageUserAction
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper

class UserAction(
    storeProvider: StoreProvider<AppState>,
    analyticsHelper: AnalyticsHelper,
    googleSSOHelper: GoogleSSOHelper,
    override val dataProvider: ViewModelDataProvider<OAuthPageVO, ViewModelDataProvider.EmptySocketFlowHolder>,
) : StoreProvider<AppState> by storeProvider, VOProvider<OAuthPageVO> {
    /**
     * Built from the same store provider and helpers, so its actions dispatch into the same store
     * as this class.
     */
    val signInPageUserAction = SignInPageUserAction(
        storeProvider,
        analyticsHelper,
        googleSSOHelper,
    )
    fun launch() {
        // Fetches agreement data only while agreementVO is empty, so calling launch after it has
        // loaded dispatches nothing.
        if (!vo.agreementVO.isEmpty) {
            return
        }
        store.dispatch(
            RequestOAuthAgreementDataAction(
                redirectionUrl = vo.redirectionUrl,
                externalServiceCode = vo.externalServiceCode,
            )
        )
    }
    fun onClickClose() {
        // The close action is not dispatched while signInProcessing is set.
        if (vo.signInProcessing) {
            return
        }
        store.dispatch(
            OAuthCloseAction
        )
    }
    /**
     * Has no guard, so each click dispatches a new token request.
     */
    fun onClickAgree() {
        store.dispatch(
            RequestOAuthTokenAction(
                redirectionUrl = vo.redirectionUrl,
                externalServiceCode = vo.externalServiceCode
            )
        )
    }
}

/*
 * Derives the OAuth page state from an OAuthPageVO through the BasePlaceHolderRO.Factory hooks.
 * One hook decides whether the page data is incomplete, one builds a blank placeholder, and one
 * maps the real data, including the nested sign-in and agreement ROs.
 */
package com.fenrolix.auth.presentation.oauth

import com.fenrolix.auth.entities.OAuthPageVO
import com.fenrolix.auth.presentation.signIn.EmptySignInPageRO
import com.fenrolix.auth.presentation.signIn.SignInPageRO
import com.fenrolix.auth.presentation.signIn.pageRO
import com.fenrolix.core.base.BasePlaceHolderRO

internal data class OAuthPageRO(
    override val showPlaceHolder: Boolean,
    val redirectionUrl: String,
    val externalServiceCode: String,
    val showSignInContent: Boolean,
    val signInPageRO: SignInPageRO,
    val agreementRO: AgreementRO,
) : BasePlaceHolderRO {
    companion object Factory: BasePlaceHolderRO.Factory<OAuthPageVO, OAuthPageRO>() {
        override fun OAuthPageVO.isNeedToShowPlaceHolder(): Boolean {
            // Returns true if either value is empty. For example, a set redirection URL with an
            // empty service code still counts as incomplete.
            return this.redirectionUrl.isEmpty() || this.externalServiceCode.isEmpty()
        }

        override fun OAuthPageVO.placeholderRO(): OAuthPageRO {
            return OAuthPageRO(
                showPlaceHolder = true,
                redirectionUrl = "",
                externalServiceCode = "",
                showSignInContent = false,
                signInPageRO = EmptySignInPageRO,
                agreementRO = AgreementRO.empty
            )
        }

        /**
         * Sign-in content shows only when login is needed and the network is connected. For
         * example, needLogin true with networkConnected false gives false.
         */
        override fun OAuthPageVO.createRO(): OAuthPageRO {
            return OAuthPageRO(
                showPlaceHolder = false,
                redirectionUrl = this.redirectionUrl,
                externalServiceCode = this.externalServiceCode,
                showSignInContent = this.needLogin && this.networkConnected,
                signInPageRO = this.signInPageVO.pageRO(),
                agreementRO = this.agreementRO(),
            )
        }
    }
}

/*
 * Holds the state of an OAuth page: the redirect target, the service code, the agreement, the
 * token, the sign-in page, and the loading, login and network flags.
 */
package com.fenrolix.auth.entities

data class OAuthPageVO(
    val redirectionUrl: String,
    val externalServiceCode: String,
    val needLogin: Boolean,
    val agreementVO: OAuthAgreementVO,
    val tokenVO: OAuthTokenVO,
    val tokenLoading: Boolean,
    val signInPageVO: SignInPageVO,
    val signInProcessing: Boolean,
    val networkConnected: Boolean,
) {
    companion object {
        /**
         * Starts a page from the given URL, service code and sign-in page, with an empty agreement
         * and token, and every flag false except networkConnected, which starts true.
         */
        fun empty(
            redirectionUrl: String,
            externalServiceCode: String,
            signInPageVO: SignInPageVO,
        ) = OAuthPageVO(
            redirectionUrl = redirectionUrl,
            externalServiceCode = externalServiceCode,
            needLogin = false,
            agreementVO = OAuthAgreementVO.empty,
            tokenVO = OAuthTokenVO.empty,
            tokenLoading = false,
            signInPageVO = signInPageVO,
            signInProcessing = false,
            networkConnected = true
        )
    }
}

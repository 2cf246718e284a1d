/*
 * Asks for agreement data for a redirection URL and service code.
 */
package com.fenrolix.auth.oauth

data class RequestOAuthAgreementDataAction(
    val redirectionUrl: String,
    val externalServiceCode: String,
) : OAuthAction()

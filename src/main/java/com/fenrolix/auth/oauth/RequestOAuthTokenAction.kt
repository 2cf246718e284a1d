/*
 * Asks for a token; the reducer sets tokenLoading while loaded.
 */
package com.fenrolix.auth.oauth

data class RequestOAuthTokenAction(
    val redirectionUrl: String,
    val externalServiceCode: String,
) : OAuthAction()

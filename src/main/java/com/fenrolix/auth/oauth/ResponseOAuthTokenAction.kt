/*
 * Carries a fetched token; the reducer stores it, clearing tokenLoading.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.auth.entities.OAuthTokenVO

data class ResponseOAuthTokenAction(
    val tokenVO: OAuthTokenVO,
) : OAuthAction()

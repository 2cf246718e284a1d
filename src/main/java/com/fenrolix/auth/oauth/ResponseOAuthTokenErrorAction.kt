package com.fenrolix.auth.oauth

import com.fenrolix.android.entities.common.http.HttpResponseStatus

/**
 * Action for handling OAuth token error responses.
 *
 * Contains the original redirection URL, HTTP status, and optional error message.
 *
 * @property redirectionUrl The OAuth redirection URL
 * @property status The HTTP response status from the failed request
 * @property message Optional error message
 */
data class ResponseOAuthTokenErrorAction(
    val redirectionUrl: String? = null,
    val status: HttpResponseStatus? = null,
    val message: String? = null
) : OAuthAction()

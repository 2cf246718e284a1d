/*
 * Agreement request failure; all fields default to null; the reducer ignores it.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.entities.common.http.HttpResponseStatus

data class ResponseOAuthAgreementErrorAction(
    val redirectionUrl: String? = null,
    val status: HttpResponseStatus? = null,
    val message: String? = null,
) : OAuthAction()

/*
 * Carries fetched agreement data, which the reducer copies into state.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.auth.entities.OAuthAgreementVO

data class ResponseOAuthAgreementDataAction(
    val agreementVO: OAuthAgreementVO,
) : OAuthAction()

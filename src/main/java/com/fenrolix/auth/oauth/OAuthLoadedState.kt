/*
 * Holds agreement, token and pending-token flag; defaults are empty or false, as created on init.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.auth.entities.OAuthAgreementVO
import com.fenrolix.auth.entities.OAuthTokenVO

data class OAuthLoadedState(
    val agreementVO: OAuthAgreementVO = OAuthAgreementVO.empty,
    val tokenLoading: Boolean = false,
    val tokenVO: OAuthTokenVO = OAuthTokenVO.empty,
) : OAuthState()

package com.fenrolix.auth.oauth.repository

import com.fenrolix.auth.entities.OAuthAgreementVO
import com.fenrolix.auth.entities.OAuthTokenVO

/**
 * Repository interface for OAuth operations.
 *
 * Provides methods for getting OAuth tokens and user agreement notices for external service authentication.
 */
interface OAuthRepository {

    /**
     * Retrieves OAuth token for external service authentication.
     *
     * @param externalServiceCode The unique code identifying the external service for OAuth token generation
     * @return OAuthTokenVO containing the OAuth token and refresh token
     */
    suspend fun getOAuthToken(externalServiceCode: String): OAuthTokenVO

    /**
     * Retrieves user agreement notice information for an external service.
     *
     * @param externalServiceCode The unique code identifying the external service
     * @return OAuthAgreementVO containing external service logo and agreement details
     */
    suspend fun getUserAgreementNotice(externalServiceCode: String): OAuthAgreementVO
}

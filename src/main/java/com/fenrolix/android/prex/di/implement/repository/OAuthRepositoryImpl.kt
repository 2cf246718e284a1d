/*
 * Implements OAuthRepository by forwarding each call to AuthNetworkDataSource and mapping the
 * returned response to a value object with toVO. Nothing is cached or caught, so any error from
 * the data source reaches the caller unchanged.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.prex.data.datasources.rest.AuthNetworkDataSource
import com.fenrolix.auth.entities.OAuthAgreementVO
import com.fenrolix.auth.entities.OAuthTokenVO
import com.fenrolix.auth.oauth.data.toVO
import com.fenrolix.auth.oauth.repository.OAuthRepository

class OAuthRepositoryImpl(
    private val authNetworkDataSource: AuthNetworkDataSource
) : OAuthRepository {
    override suspend fun getOAuthToken(
        code: String
    ): OAuthTokenVO {
        return authNetworkDataSource.getOAuthToken(code).toVO()
    }

    /**
     * The token argument goes straight to the data source's agreement-notice call, and the
     * response is mapped with the same toVO conversion as the token result.
     */
    override suspend fun getUserAgreementNotice(
        token: String
    ): OAuthAgreementVO {
        return authNetworkDataSource.getOAuthUserAgreementNotice(token).toVO()
    }
}

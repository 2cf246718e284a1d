package com.fenrolix.auth.oauth.data

/**
 * Data transfer object for OAuth token request API call.
 *
 * @property externalServiceCode The unique code identifying the external service for OAuth token generation
 */
data class OAuthTokenRequestDto(
    val externalServiceCode: String
)

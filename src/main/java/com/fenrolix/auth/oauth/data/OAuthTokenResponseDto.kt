package com.fenrolix.auth.oauth.data

/**
 * Data transfer object for OAuth token response from the API.
 *
 * @property token The OAuth authentication token from the response
 * @property refreshToken The OAuth refresh token from the response
 */
data class OAuthTokenResponseDto(
    val token: String?,
    val refreshToken: String?
)

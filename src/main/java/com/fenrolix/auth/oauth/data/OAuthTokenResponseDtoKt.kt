@file:JvmName("OAuthTokenResponseDtoKt")

package com.fenrolix.auth.oauth.data

import com.fenrolix.auth.entities.OAuthTokenVO

/**
 * Maps [OAuthTokenResponseDto] to [OAuthTokenVO].
 *
 * Returns empty strings for null token values.
 *
 * @return OAuthTokenVO representation of the data
 */
fun OAuthTokenResponseDto.toVO(): OAuthTokenVO {
    // Callers must test for an empty string, not null, because a missing token or refresh token
    // maps to "".
    return OAuthTokenVO(
        token = token ?: "",
        refreshToken = refreshToken ?: ""
    )
}

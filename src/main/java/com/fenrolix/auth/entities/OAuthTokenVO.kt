/*
 * Holds an OAuth token pair; isEmpty is true if either string is empty.
 */
package com.fenrolix.auth.entities

data class OAuthTokenVO(
    val token: String,
    val refreshToken: String,
) {
    val isEmpty = token.isEmpty() || refreshToken.isEmpty()

    companion object {
        val empty = OAuthTokenVO("", "")
    }
}

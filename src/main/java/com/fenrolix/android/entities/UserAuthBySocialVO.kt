/*
 * Holds a social sign-in result: an MFA-required flag and an optional token.
 */
package com.fenrolix.android.entities

data class UserAuthBySocialVO(
    val requireMfa: Boolean,
    val authToken: String?,
)

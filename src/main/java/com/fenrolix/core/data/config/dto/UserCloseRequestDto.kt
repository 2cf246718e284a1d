/*
 * Holds the non-null mfaSessionToken string in an immutable data class.
 */
package com.fenrolix.core.data.config.dto

data class UserCloseRequestDto(
    val mfaSessionToken: String
)

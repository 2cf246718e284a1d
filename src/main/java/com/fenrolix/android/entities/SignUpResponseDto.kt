/*
 * Carries one user id as a Long in a data class with a read-only property.
 */
package com.fenrolix.android.entities

data class SignUpResponseDto(
    val userId: Long,
)

/*
 * Holds a single request identifier string for a withdrawal initiation.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class WithdrawalInitiateDTO(
    val requestId: String
)

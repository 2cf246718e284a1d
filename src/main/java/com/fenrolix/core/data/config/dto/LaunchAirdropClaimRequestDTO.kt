/*
 * Holds one isSpecial flag in an immutable data class with value equality.
 */
package com.fenrolix.core.data.config.dto

data class LaunchAirdropClaimRequestDTO(
    val isSpecial: Boolean
)

/*
 * Holds two titles and two bodies for an airdrop share, and any of them may be null.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class LaunchAirdropShareDto(
    val title1: String?,
    val title2: String?,
    val body1: String?,
    val body2: String?,
)

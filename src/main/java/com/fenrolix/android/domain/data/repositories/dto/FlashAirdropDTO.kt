/*
 * Wrapper whose nullable event holds the flash airdrop payload.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class FlashAirdropDTO(
    val event: FlashAirdropResponseDTO?
)

/*
 * Request body carrying a single trade mode as a string.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class TradeModeRequestDto(
    val mode: String
)

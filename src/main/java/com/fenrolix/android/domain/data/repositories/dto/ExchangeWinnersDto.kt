/*
 * Nullable response fields for the winners list, converted by toVO.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class ExchangeWinnersDto(
    val lastUpdatedAt: String?,
    val title: String?,
    val winners: List<WinnersItemDto>?,
)

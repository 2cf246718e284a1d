/*
 * Carries a currency and its average entry price, both as required strings.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class AverageCostRequestDTO(
    val currency: String,
    val averageEntryPrice: String,
)

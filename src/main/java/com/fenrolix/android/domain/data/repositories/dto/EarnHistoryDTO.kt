/*
 * Carries the nullable daily and monthly earn history item lists for conversion.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class EarnHistoryDTO(
    val history: List<EarnHistoryItemDTO>?,
    val monthlyHistory: List<EarnHistoryItemDTO>?
)

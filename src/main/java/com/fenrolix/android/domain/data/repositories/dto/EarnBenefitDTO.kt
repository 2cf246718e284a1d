/*
 * Pairs a maximum APR percentage string with a nullable list of bottom-sheet entries.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class EarnBenefitDTO(
    val earnMaxAprPct: String?,
    val bottomSheets: List<EarnBenefitBottomSheetItemDTO>?
)

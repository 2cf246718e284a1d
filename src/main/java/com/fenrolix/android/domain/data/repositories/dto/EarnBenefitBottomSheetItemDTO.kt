/*
 * Holds one bottom-sheet entry's nullable fields. The toVO extension in EarnBenefitDTOKt turns
 * them into an EarnAprBottomSheetItemVO.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class EarnBenefitBottomSheetItemDTO(
    val title: String?,
    val descriptionPrefix: String?,
    val onlyUSDT: Boolean?,
    val aprPct: String?,
    val period: String?,
    val redirectPage: String?,
    val navigation: String?
)

/*
 * Maps earn-benefit DTOs into value objects. EarnBenefitDTO.toVO builds the banner text and hands
 * each bottom-sheet entry to EarnBenefitBottomSheetItemDTO.toVO. JvmName fixes the Java-facing
 * class name of these extensions as EarnBenefitDTOKt.
 */
@file:JvmName("EarnBenefitDTOKt")

package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.entities.earn.EarnAprBannersVO
import com.fenrolix.android.entities.earn.EarnAprBottomSheetItemVO
import com.fenrolix.android.entities.earn.EarnBenefitVO
import com.fenrolix.android.entities.navigation.RoutingType
import com.fenrolix.android.kotlinUtils.extension.orFalse
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

/**
 * The headline is built only when earnMaxAprPct is present, with the percentage formatted by
 * toPercentString. A null percentage gives an empty headline, and a null list gives no sheets.
 */
fun EarnBenefitDTO.toVO(): EarnBenefitVO = EarnBenefitVO(
    earnAprBannersVO = EarnAprBannersVO(
        headlineBannerText = earnMaxAprPct?.let {
            "Boost your APR up to ${PrexNumber.fromString(it).toPercentString()}"
        } ?: "",
        bottomSheets = bottomSheets?.map { it.toVO() } ?: listOf()
    )
)

/**
 * aprPct is converted with PrexNumber.ZERO passed as the fallback. A null navigation reaches
 * RoutingType.fromString as an empty string, and onlyUSDT goes through orFalse.
 */
fun EarnBenefitBottomSheetItemDTO.toVO(): EarnAprBottomSheetItemVO = EarnAprBottomSheetItemVO(
    title = title ?: "",
    text = descriptionPrefix ?: "",
    apr = aprPct.toPrexNumber(PrexNumber.ZERO).toPercentString(),
    period = period ?: "",
    redirectPage = redirectPage ?: "",
    routingType = RoutingType.Companion.fromString(navigation ?: ""),
    onlyUSDT = onlyUSDT.orFalse()
)

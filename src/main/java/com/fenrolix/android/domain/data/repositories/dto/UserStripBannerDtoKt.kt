/*
 * Converts a nullable banner DTO into UserStripBannerVO, filling missing text with empty strings
 * and a missing expiry with the distant past.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.main.UserStripBannerVO
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import kotlinx.datetime.Instant

fun UserStripBannerDto.toVO(): UserStripBannerVO = UserStripBannerVO(
    typeVO(),
    primaryText.orEmpty(),
    linkText.orEmpty(),
    redirectPage.orEmpty(),
    displayUntil?.toInstantFromNano() ?: Instant.DISTANT_PAST,
)

/**
 * Any type other than positionAirDrop, including null, becomes Unknown.
 */
fun UserStripBannerDto.typeVO(): UserStripBannerVO.Type = when (type) {
    "positionAirDrop" -> UserStripBannerVO.Type.PositionAirDrop
    else -> UserStripBannerVO.Type.Unknown
}

fun UserStripBannerVO.Type.toDto(): String = when (this) {
    UserStripBannerVO.Type.PositionAirDrop -> "positionAirDrop"
    // Unknown maps to an empty string, so an unrecognized type cannot be recovered after typeVO.
    UserStripBannerVO.Type.Unknown -> ""
}

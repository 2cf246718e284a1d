/*
 * Converts a banner DTO into the view-object banner, turning a null url or locator into an empty
 * string.
 */
@file:JvmName("EarnLocatorBannerDTOKt")

package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.earn.EarnOverviewVO

fun EarnLocatorBannerDTO.toVO(): EarnOverviewVO.Banner {
    return EarnOverviewVO.Banner(
        this.url ?: "",
        this.locator ?: ""
    )
}

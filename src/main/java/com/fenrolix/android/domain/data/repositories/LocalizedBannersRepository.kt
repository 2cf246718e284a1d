/*
 * Declares one suspend call for localized banners. All three replacement lists are nullable and
 * default to null, so callers pass only the sections they need.
 */
package com.fenrolix.android.domain.data.repositories

import com.fenrolix.android.entities.etc.LocalizedBannersTargetSection
import com.fenrolix.android.entities.etc.LocalizedBannersVO

interface LocalizedBannersRepository {
    suspend fun getLocalizedBanners(
        homeTabReplacements: List<LocalizedBannersTargetSection>? = null,
        tradeReplacements: List<LocalizedBannersTargetSection>? = null,
        myTabReplacements: List<LocalizedBannersTargetSection>? = null,
    ): LocalizedBannersVO
}

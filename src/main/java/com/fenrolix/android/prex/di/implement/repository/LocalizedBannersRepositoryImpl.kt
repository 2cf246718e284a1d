/*
 * Turns three optional lists of banner target sections into key lists. It then asks the REST data
 * source for the matching exchange banners and converts the response with toVO.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.domain.data.repositories.LocalizedBannersRepository
import com.fenrolix.android.domain.data.repositories.dto.getKey
import com.fenrolix.android.domain.data.repositories.dto.toVO
import com.fenrolix.android.entities.etc.LocalizedBannersTargetSection
import com.fenrolix.android.entities.etc.LocalizedBannersVO
import com.fenrolix.android.prex.data.datasources.rest.LocalizedBannersDataSource

class LocalizedBannersRepositoryImpl(
    private val localizedBannersDataSource: LocalizedBannersDataSource,
) : LocalizedBannersRepository {
    override suspend fun getLocalizedBanners(
        reviewTargetSections: List<LocalizedBannersTargetSection>?,
        onboardingTargetSections: List<LocalizedBannersTargetSection>?,
        newsTargetSections: List<LocalizedBannersTargetSection>?,
    ): LocalizedBannersVO {
        // Each list is mapped on its own with getKey. A null list stays null rather than becoming
        // empty, so the data source gets null for that group. An empty list passes through as an
        // empty key list.
        val reviewKeys = reviewTargetSections?.map { it.getKey() }
        val onboardingKeys = onboardingTargetSections?.map { it.getKey() }
        val newsKeys = newsTargetSections?.map { it.getKey() }

        // Review, onboarding and news keys each go to the parameter of the same name.
        return localizedBannersDataSource.getExchangeBanners(
            reviewTargetSectionIds = reviewKeys,
            onboardingTargetSectionIds = onboardingKeys,
            newsTargetSectionIds = newsKeys
        ).toVO()
    }
}

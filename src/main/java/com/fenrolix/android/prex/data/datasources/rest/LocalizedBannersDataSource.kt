/*
 * Fetches exchange banners from the REST API. It passes the three optional section-ID filters
 * straight through and unwraps the response with checkResponse from BaseNetworkDataSource, which
 * returns the LocalizedBannersDTO body.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.LocalizedBannersDTO
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource

class LocalizedBannersDataSource(
    private val prexRestApi: PrexRestApi
) : BaseNetworkDataSource() {
    suspend fun getExchangeBanners(
        reviewTargetSectionIds: List<String>? = null,
        onboardingTargetSectionIds: List<String>? = null,
        newsTargetSectionIds: List<String>? = null
    ): LocalizedBannersDTO {
        val exchangeBanners = prexRestApi.getExchangeBanners(reviewTargetSectionIds, onboardingTargetSectionIds, newsTargetSectionIds)
        return checkResponse(exchangeBanners)
    }
}

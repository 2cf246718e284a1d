package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.LocalizedBannersDTO
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource

class LocalizedBannersDataSource(
    private val prexRestApi: PrexRestApi
) : BaseNetworkDataSource() {
    /**
     * Every filter defaults to null, so callers pass only the filters they need.
     */
    suspend fun getExchangeBanners(
        placement: List<String>? = null,
        sourceStart: List<String>? = null,
        openDestination: List<String>? = null
    ): LocalizedBannersDTO {
        val exchangeBanners = prexRestApi.getExchangeBanners(placement, sourceStart, openDestination)
        return checkResponse(exchangeBanners)
    }
}

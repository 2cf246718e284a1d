/*
 * Fetches regulation data from the v1 API and returns the DTO that the inherited checkResponse
 * yields.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.RegulationDTO
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource

class I18nDataSource(
    private val prexRestApiV1: PrexRestApi
) : BaseNetworkDataSource() {
    suspend fun getRegulation(): RegulationDTO = checkResponse(
        prexRestApiV1.getRegulation()
    )
}

/*
 * Loads a page resource by id from the V2 client.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.PagesResourceResponseDto
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource

class NudgeNetworkDataSource(
    private val prexRestApiV2: PrexRestApiV2,
) : BaseNetworkDataSource() {
    /**
     * Returns the checked DTO as is, with no mapping to a view object.
     */
    suspend fun requestPageResource(
        resourceId: String
    ): PagesResourceResponseDto {
        return prexRestApiV2.getPagesResource(resourceId)
            .checkResponse()
    }
}

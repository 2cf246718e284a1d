/*
 * Wraps the two red-dot REST calls, passing each response through the inherited checkResponse; the
 * getter returns the checked DTO, while the poster discards the checked body.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.RedDotDTO
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource
import com.fenrolix.core.data.config.dto.RedDotRequestDTO

class RedDotDataSource(private val prexRestApi: PrexRestApi): BaseNetworkDataSource() {
    suspend fun getRedDot(): RedDotDTO = checkResponse(prexRestApi.getRedDot())
    suspend fun postRedDot(requestDTO: RedDotRequestDTO) {
        checkResponse(prexRestApi.postRedDot(requestDTO))
    }
}

/*
 * Implements RedDotRepository over RedDotDataSource. getRedDot maps the fetched response to
 * RedDotResponseVO via toVO, while postRedDot sends the request DTO as is and returns nothing.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.domain.data.repositories.dto.toVO
import com.fenrolix.android.entities.redDot.RedDotResponseVO
import com.fenrolix.android.prex.data.datasources.rest.RedDotDataSource
import com.fenrolix.core.data.config.dto.RedDotRequestDTO
import com.fenrolix.core.repository.RedDotRepository

class RedDotRepositoryImpl(private val redDotDataSource: RedDotDataSource) : RedDotRepository {
    override suspend fun getRedDot(): RedDotResponseVO {
        return redDotDataSource.getRedDot().toVO()
    }

    override suspend fun postRedDot(request: RedDotRequestDTO) {
        redDotDataSource.postRedDot(request)
    }
}

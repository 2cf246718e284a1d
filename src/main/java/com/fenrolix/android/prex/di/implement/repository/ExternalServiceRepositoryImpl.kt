/*
 * Adapts the external-service data source to the domain repository interface. Each call is awaited
 * as a suspend function, and its data-source result is turned into a domain value object with
 * toVO.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.domain.data.repositories.ExternalServiceRepository
import com.fenrolix.android.domain.data.repositories.dto.ZendeskRequestDto
import com.fenrolix.android.entities.etc.NoticeBannersVO
import com.fenrolix.android.entities.etc.ZendeskResponseVO
import com.fenrolix.android.prex.data.datasources.rest.ExternalServiceDataSource

internal class ExternalServiceRepositoryImpl(
    private val externalServiceDataSource: ExternalServiceDataSource
): ExternalServiceRepository {
    /**
     * There is no caching or error handling here, so any failure from the data source reaches the
     * caller.
     */
    override suspend fun getNoticeBannerInfo(): NoticeBannersVO =
        externalServiceDataSource.getNoticeBannerInfo().toVO()

    override suspend fun requestAccountClose(request: ZendeskRequestDto): ZendeskResponseVO =
        externalServiceDataSource.requestAccountClose(request).toVO()
}

/*
 * Wraps two zendeskApi calls, one fetching notice banner info and one sending an account-close
 * request, so each raw response passes through the inherited checkResponse and callers receive
 * only the typed DTO it returns.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.NoticeBannerDto
import com.fenrolix.android.domain.data.repositories.dto.ZendeskRequestDto
import com.fenrolix.android.domain.data.repositories.dto.ZendeskResponseDto
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource

class ExternalServiceDataSource(
    private val zendeskApi: ZendeskApi
) : BaseNetworkDataSource() {
    suspend fun getNoticeBannerInfo(): NoticeBannerDto = checkResponse(
        zendeskApi.getNoticeBannerInfo()
    )

    suspend fun requestAccountClose(
        request: ZendeskRequestDto
    ): ZendeskResponseDto = checkResponse(
        zendeskApi.requestAccountClose(request)
    )
}

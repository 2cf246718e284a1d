/*
 * Exposes prexRestApi's flash airdrop calls through the inherited checkResponse, returning the
 * event DTO when fetching.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.FlashAirdropDTO
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource

class FlashEventDataSource(
    private val prexRestApi: PrexRestApi
) : BaseNetworkDataSource() {
    suspend fun getFlashAirdropEvent(): FlashAirdropDTO = checkResponse(
        prexRestApi.getFlashAirdrop()
    )

    /**
     * The checked result is discarded, so callers get only completion or whatever checkResponse
     * raises.
     */
    suspend fun joinFlashAirdropEvent(eventId: Long) {
        checkResponse(
            prexRestApi.joinFlashAirdrop(eventId)
        )
    }
}

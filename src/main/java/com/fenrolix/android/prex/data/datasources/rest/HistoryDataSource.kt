/*
 * Loads profit-and-loss history through checkResponse: total and spot series come from the v1
 * getPnl call with a "1d" interval, while the pSwap summary comes from the v2 API.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.PnlSummaryResponseDto
import com.fenrolix.android.entities.Pnl
import com.fenrolix.android.entities.PnlHistoryTypeDto
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource

class HistoryDataSource(
    private val prexRestApiV2: PrexRestApiV2,
    private val prexRestApiV1: PrexRestApi,
) : BaseNetworkDataSource() {
    /**
     * Requests total history with count 8.
     */
    suspend fun getTotalPnlHistory(): Pnl.Get.OutputDto = checkResponse(
        prexRestApiV1.getPnl(
            interval = "1d",
            historyType = PnlHistoryTypeDto.PNL_HISTORY_TYPE_TOTAL,
            count = 8
        )
    )

    suspend fun getPSwapPnlHistory(): PnlSummaryResponseDto = checkResponse(
        prexRestApiV2.getPnlSummary()
    )

    /**
     * This is the same call as total history, but with the spot type and count 30 instead of 8.
     */
    suspend fun getSpotPnlHistory(): Pnl.Get.OutputDto = checkResponse(
        prexRestApiV1.getPnl(
            interval = "1d",
            historyType = PnlHistoryTypeDto.PNL_HISTORY_TYPE_SPOT,
            count = 30
        )
    )
}

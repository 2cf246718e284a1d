/*
 * Fetches market data: each method calls one REST client, passes the response through the
 * inherited checkResponse, then maps the result to a view object.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.toVo
import com.fenrolix.android.domain.data.repositories.dto.toVO
import com.fenrolix.android.entities.market.MarketStatsVO
import com.fenrolix.android.entities.profitBoost.MarketBoostVO
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource

class MarketDataSource(
    private val prexRestApiV2: PrexRestApiV2,
    private val prexRestApi: PrexRestApi,
): BaseNetworkDataSource() {
    suspend fun getMarketStats(market: String): MarketStatsVO {
        return prexRestApiV2
            .getMarketStats(market)
            .checkResponse()
            .toVO()
    }
    /**
     * Unlike getMarketStats, this goes to the older prexRestApi and takes no market argument.
     */
    suspend fun getMarketBoost(): MarketBoostVO {
        return prexRestApi
            .getMarketBoost()
            .checkResponse()
            .toVo()
    }
}

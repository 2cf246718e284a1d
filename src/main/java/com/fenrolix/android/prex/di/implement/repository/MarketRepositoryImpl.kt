/*
 * Passes market stats and market boost requests straight to the market data source. That source
 * already returns the value objects, so no conversion happens here.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.entities.market.MarketStatsVO
import com.fenrolix.android.entities.profitBoost.MarketBoostVO
import com.fenrolix.android.prex.data.datasources.rest.MarketDataSource
import com.fenrolix.core.repository.MarketRepository

class MarketRepositoryImpl(
    private val marketDataSource: MarketDataSource,
) : MarketRepository {
    /**
     * marketId is forwarded as the data source's market argument.
     */
    override suspend fun getMarketStats(marketId: String): MarketStatsVO {
        return marketDataSource.getMarketStats(market = marketId)
    }

    override suspend fun getMarketBoost(): MarketBoostVO {
        return marketDataSource.getMarketBoost()
    }
}

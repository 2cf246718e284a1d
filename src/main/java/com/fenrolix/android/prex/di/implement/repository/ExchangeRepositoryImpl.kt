/*
 * Passes winners and top traders' open positions straight through from the trade network data
 * source. That source already returns value objects, so no mapping or caching happens here.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.entities.earn.WinnersVO
import com.fenrolix.android.entities.profile.TopTradersPositionsVO
import com.fenrolix.android.prex.data.datasources.rest.TradeNetworkDataSource
import com.fenrolix.core.repository.ExchangeRepository

class ExchangeRepositoryImpl(
    private val tradeNetworkDataSource: TradeNetworkDataSource,
) : ExchangeRepository {

    override suspend fun getWinners(): WinnersVO {
        return tradeNetworkDataSource.getExchangeWinners()
    }

    override suspend fun getTopTradersOpenPositions(): TopTradersPositionsVO {
        return tradeNetworkDataSource.getTopTradersOpenPositions()
    }
}

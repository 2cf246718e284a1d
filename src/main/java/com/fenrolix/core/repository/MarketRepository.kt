/*
 * Suspending reads of the stats for one market symbol and of the market boost.
 */
package com.fenrolix.core.repository

import com.fenrolix.android.entities.market.MarketStatsVO
import com.fenrolix.android.entities.profitBoost.MarketBoostVO

interface MarketRepository {

    suspend fun getMarketStats(marketSymbol: String): MarketStatsVO

    suspend fun getMarketBoost(): MarketBoostVO

}

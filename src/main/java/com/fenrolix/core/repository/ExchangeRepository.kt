/*
 * Suspending reads of the top traders' open positions and of the winners list.
 */
package com.fenrolix.core.repository

import com.fenrolix.android.entities.earn.WinnersVO
import com.fenrolix.android.entities.profile.TopTradersPositionsVO

interface ExchangeRepository {
    suspend fun getTopTradersOpenPositions(): TopTradersPositionsVO

    suspend fun getWinners(): WinnersVO
}

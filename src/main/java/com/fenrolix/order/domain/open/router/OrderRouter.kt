/*
 * Declares suspend navigation targets the order screens can request: leverage, asset section,
 * recurring list, a challenge tab and a full chart.
 */
package com.fenrolix.order.domain.open.router

import com.fenrolix.android.entities.asset.AssetSectionVO

interface OrderRouter {
    suspend fun navigateToLeveragePage(symbol: String)

    suspend fun navigateToAssetPage(section: AssetSectionVO)

    suspend fun navigateToRecurringListPage(symbol: String)

    suspend fun navigateToEarnPageChallengeTab(tab: String)

    suspend fun navigateToSymbolFullChartPage(symbol: String, symbolName: String)
}

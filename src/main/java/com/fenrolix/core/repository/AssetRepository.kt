/*
 * Suspending reads of the asset page and of the balance history going back a given number of days.
 */
package com.fenrolix.core.repository

import com.fenrolix.android.entities.asset.AssetPageResourceVO
import com.fenrolix.android.entities.asset.AssetsBalanceHistoryVO

interface AssetRepository {

    suspend fun getAssetPage(): AssetPageResourceVO

    suspend fun getBalanceHistory(daysAgo: Int): AssetsBalanceHistoryVO
}

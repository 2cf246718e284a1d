/*
 * Supplies asset page content and balance history by delegating each call to the asset page data
 * source, with no caching or transformation.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.entities.asset.AssetPageResourceVO
import com.fenrolix.android.entities.asset.AssetsBalanceHistoryVO
import com.fenrolix.android.prex.data.datasources.rest.AssetPageDataSource
import com.fenrolix.core.repository.AssetRepository

class AssetRepositoryImpl(private val assetPageDataSource: AssetPageDataSource) : AssetRepository {

    override suspend fun getAssetPage(): AssetPageResourceVO {
        return assetPageDataSource.getAssetPage()
    }

    /**
     * days is forwarded with no range check here.
     */
    override suspend fun getBalanceHistory(days: Int): AssetsBalanceHistoryVO {
        return assetPageDataSource.getBalanceHistory(days)
    }
}

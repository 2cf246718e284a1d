/*
 * Fetches the asset page and the balance history through PrexRestApi. Each response passes through
 * the base class's checkResponse before toVO maps it to its entity, and interval is forwarded
 * unchanged.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.entities.asset.AssetPageResourceVO
import com.fenrolix.android.entities.asset.AssetsBalanceHistoryVO
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource

class AssetPageDataSource(private val prexRestApi: PrexRestApi) : BaseNetworkDataSource() {

    suspend fun getAssetPage(): AssetPageResourceVO {
        return checkResponse(prexRestApi.getAssetPage()).toVO()
    }

    suspend fun getBalanceHistory(interval: Int): AssetsBalanceHistoryVO {
        return checkResponse(prexRestApi.getAssetBalanceHistory(interval)).toVO()
    }
}

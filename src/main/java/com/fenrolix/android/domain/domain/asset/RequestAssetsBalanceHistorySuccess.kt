/*
 * Asset action whose only payload is a loaded assets balance history.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.asset.AssetsBalanceHistoryVO

data class RequestAssetsBalanceHistorySuccess(
    val assetsBalanceHistoryVO: AssetsBalanceHistoryVO,
) : AssetAction()

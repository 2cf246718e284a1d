/*
 * Requests balance history with argument 7, returning the empty value if the request throws or
 * yields null.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.asset.AssetsBalanceHistoryVO

internal suspend fun AssetActionProcessor.assetsBalanceHistoryDeferred() = runCatching {
    assetRepository.getBalanceHistory(7)
}.getOrNull() ?: AssetsBalanceHistoryVO.empty

/*
 * Fetches the asset page resource, using the empty value if the fetch throws.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.asset.AssetPageResourceVO

internal suspend fun AssetActionProcessor.assetPageResourceDeferred(action: RequestAssetInfoAction): AssetPageResourceVO = run {
    val userId = action.user.userId
    val assetPageResource = runCatching {
        assetRepository.getAssetPage()
    }.getOrElse { AssetPageResourceVO.empty }

    // This check's result is what the function returns.
    checkShowDepositCompletedNudge(userId, assetPageResource)
}

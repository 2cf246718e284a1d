package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.MutableState
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.delay

// Marks the asset banner as placed after a short delay, logging the first placement.
internal suspend fun awaitAssetBannerReady(isAssetBannerReady: MutableState<Boolean>) {
    delay(300)
    // Logs only on the first placement. Repeated calls leave the flag true without logging.
    if (isAssetBannerReady.value.not()) {
        PrexLog.d("AssetLazyListState", "assetBanner onPlaced")
    }
    isAssetBannerReady.value = true
}

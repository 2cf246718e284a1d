package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.MutableState
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.delay

// Marks the banner as placed after a short delay, logging the first placement.
internal suspend fun awaitBannerReady(isBannerReady: MutableState<Boolean>) {
    delay(300)
    // Logs only while the flag is still false. Later calls set it true again without logging.
    if (isBannerReady.value.not()) {
        PrexLog.d("AssetLazyListState", "banner onPlaced")
    }
    isBannerReady.value = true
}

/*
 * Logs a failed positions-banner click action as a warning under the Assets tag, using only the
 * exception message, and emits no action.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.assetPositionsBannerClickActionError(e: Throwable) {
    Logger.w("Assets", "assetPositionsBannerClickAction exception ${e.message}",)
}

/*
 * Logs a requestStripBanner failure as a Trade warning and emits nothing to the collector.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.logRequestStripBannerError(e: Throwable) {
    Logger.w("Trade", "Error in requestStripBanner: ${e.message}")
}

/*
 * Logs the whole exception's string form as a warning, then emits the image-save error action into
 * the collector.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitShareImageSaveFailure(e: Throwable) {
    Logger.w("ShareTradePerformance", "Share Image exception : $e")
    emit(ShareTradePerformanceImageSaveErrorAction)
}

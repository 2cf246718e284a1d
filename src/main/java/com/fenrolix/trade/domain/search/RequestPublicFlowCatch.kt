/*
 * Turns a caught failure into an ErrorAction on the collector, with fixed fallback text when the
 * message is null.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ErrorAction
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Action>.`RequestPublicFlowCatch`(
    reason: Throwable
) {
    emit(ErrorAction(reason.message ?: "Unknown error"))
}

/*
 * Logs a selectTab failure as a Trade warning; an exception with no message is logged as "null".
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.logSelectTabError(e: Throwable) {
    Logger.w("Trade", "Error in selectTab: ${e.message}")
}

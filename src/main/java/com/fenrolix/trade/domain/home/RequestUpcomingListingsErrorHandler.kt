/*
 * Logs a requestUpcomingListings failure as a Trade warning, keeping only the exception message;
 * no action is emitted.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.logRequestUpcomingListingsError(e: Throwable) {
    Logger.w("Trade", "Error in requestUpcomingListings: ${e.message}")
}

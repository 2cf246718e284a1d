/*
 * Logs an upcoming-listings failure as a warning, passing only the exception's message, and emits
 * nothing.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.logUpcomingListingsError(e: Throwable) {
    Logger.w(tag = "AllSelections", message = "Error in requestUpcomingListings: ${e.message}")
}

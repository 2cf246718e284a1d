/*
 * Logs a failure as a warning under the ListingHub tag with the throwable's message, emitting
 * nothing and not rethrowing.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger

import kotlinx.coroutines.flow.FlowCollector

/**
 * Error logging for showMyTcRank
 */
internal class ShowMyTcRankErrorLogger {
	suspend operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
		Logger.w("ListingHub", "Error in showMyTcRank: ${e.message}")
	}
}

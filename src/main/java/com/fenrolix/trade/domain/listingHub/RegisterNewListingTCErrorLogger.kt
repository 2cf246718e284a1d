/*
 * Records a failure as a warning under the ListingHub tag, with only the throwable's message; the
 * collector receives nothing and the error is not rethrown.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger

import kotlinx.coroutines.flow.FlowCollector

/**
 * Error logging for registerNewListingTC
 */
internal class RegisterNewListingTCErrorLogger() {
	suspend operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
		Logger.w("ListingHub", "Error in registerNewListingTC: ${e.message}")
	}
}

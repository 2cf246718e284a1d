/*
 * Logs a warning with the error's message when success-listing handling fails.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.core.Logger

internal fun logSuccessListingError(e: Throwable) {
    Logger.w("Trade", "Error in successListing: ${e.message}")
}

/*
 * Logs a pull-refresh failure under the ListingHub tag; a null message prints as null.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.core.Logger

internal fun logPullRefreshError(e: Throwable) {
    Logger.w(
        tag = "ListingHub",
        message = "Error in pullRefresh: ${e.message}"
    )
}

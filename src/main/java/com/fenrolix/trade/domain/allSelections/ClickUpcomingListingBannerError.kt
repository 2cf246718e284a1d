/*
 * Logs a warning under the AllSelections tag when banner click handling fails.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.core.Logger

internal fun logClickUpcomingListingBannerError(exception: Throwable) {
    Logger.w("AllSelections", "Error in clickUpcomingListingBanner: ${exception.message}")
}

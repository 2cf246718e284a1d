/*
 * Logs a failed banner tap as a warning under the Trade tag.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.core.Logger

internal fun clickUpcomingListingBannerErrorHandler(e: Throwable) {
    Logger.w("Trade", "Error in clickUpcomingListingBanner: ${e.message}")
}

/*
 * Logs a failed favorite update as a warning under the "Trade" tag.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.core.Logger

internal fun logFavoriteUpdateError(e: Throwable) {
    Logger.w("Trade", "Trade favorite update exception ${e.message}")
}

/*
 * Writes only the throwable's message, not its stack trace, as a Challenge-tagged warning.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.core.Logger

internal fun logDismissRedDotSparksAuctionError(e: Throwable) {
    Logger.w("Challenge", "dismissRedDotSparksAuctionRelated exception ${e.message}")
}

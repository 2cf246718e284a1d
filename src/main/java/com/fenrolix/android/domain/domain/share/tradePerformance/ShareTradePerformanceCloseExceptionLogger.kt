/*
 * Logs a failure during close as a warning, with only the throwable's message.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.core.Logger

internal fun logCloseException(e: Throwable) {
    Logger.w("ShareTradePerformance", "Error in close : ${e.message}")
}

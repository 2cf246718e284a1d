/*
 * Writes a warning-level log entry for a failed specs request.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.core.Logger

fun logRequestSpecsException(e: Throwable) {
    Logger.w("Trade", "requestSpecs exception ${e.message}")
}

/*
 * Passes a throwable's message, or a fixed fallback when null, to Logger.i.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.core.Logger

internal fun Throwable.logError() {
    Logger.i(message ?: "Unknown Error")
}

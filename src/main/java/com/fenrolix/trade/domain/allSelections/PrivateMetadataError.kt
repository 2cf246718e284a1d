/*
 * Logs a warning tagged AllSelections with the message of a failed favorites update.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.core.Logger

internal fun logPrivateMetadataError(exception: Throwable) {
    Logger.w("AllSelections", "Trade favorite update exception ${exception.message}")
}

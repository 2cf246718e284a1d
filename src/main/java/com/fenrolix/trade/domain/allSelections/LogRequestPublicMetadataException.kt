/*
 * Logs a failed public metadata request as a warning, tagged AllSelections.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.core.Logger

internal fun logRequestPublicMetadataException(e: Throwable) {
    Logger.w("AllSelections", "requestPublicMetadata exception ${e.message}")
}

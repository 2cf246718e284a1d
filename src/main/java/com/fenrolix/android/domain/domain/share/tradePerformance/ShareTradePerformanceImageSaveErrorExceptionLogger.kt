/*
 * Logs a failure during image-save error handling as a warning, with the throwable's message.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.core.Logger

internal fun logImageSaveException(e: Throwable) {
    Logger.w("ShareTradePerformance", "Error in imageSaveError : ${e.message}")
}

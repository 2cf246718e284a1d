/*
 * Logs a block-info HTTP failure's message at info level, or fallback text when null.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.core.Logger

internal suspend fun logUserBlockInfoHttpError(e: HttpResponseException) {
    Logger.i(e.message ?: "Unknown Error")
}

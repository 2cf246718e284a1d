/*
 * Logs an HTTP response exception's message at info level, using "Unknown Error" when the message
 * is null.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.core.Logger

internal class EarnRequestPrivateInfoErrorLogger {
    operator fun invoke(e: HttpResponseException) {
        Logger.i(e.message ?: "Unknown Error")
    }
}

/*
 * Logs any throwable's message at info level, falling back to "Unknown Error" when it is null.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.core.Logger

internal class EarnRequestPrivateInfoThrowableLogger {
    operator fun invoke(e: Throwable) {
        Logger.i(e.message ?: "Unknown Error")
    }
}

/*
 * Logs a user-info error's message at info level, or fallback text when null.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.core.Logger

internal suspend fun logUserInfoError(e: Throwable) {
    Logger.i(e.message ?: "Unknown Error")
}

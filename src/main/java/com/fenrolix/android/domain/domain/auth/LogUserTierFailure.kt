/*
 * Debug-logs the tier failure message, using fixed text when it is null.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.core.Logger

internal suspend fun logUserTierFailure(e: Throwable) {
  Logger.d(e.message ?: "Unknown Error")
}

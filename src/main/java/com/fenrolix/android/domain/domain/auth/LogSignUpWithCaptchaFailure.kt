/*
 * Writes a debug log line with the failed sign-up exception's message.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.core.Logger

internal suspend fun logSignUpWithCaptchaFailure(e: Throwable) {
  Logger.d("Failed on RequestSignUpWithCaptchaAction. details : ${e.message}")
}

/*
 * Logs an initialization HTTP failure at info level, using "Unknown Error" when it has no message.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.core.Logger

internal suspend fun EarnHistoryActionProcessor.logEarnHistoryInitializeError(e: HttpResponseException) =
    Logger.i(e.message ?: "Unknown Error")

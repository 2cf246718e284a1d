package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.entities.common.error.HttpResponseException

// Logging failures are ignored.
internal suspend fun EarnHistoryActionProcessor.dailyEarnOpenClickLoggingActionError(e: HttpResponseException) {
}

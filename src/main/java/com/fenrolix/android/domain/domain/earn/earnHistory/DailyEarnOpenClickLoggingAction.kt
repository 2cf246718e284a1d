package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

/**
 * Logs a daily earn open click with its timestamp, cumulative earnings and currency.
 */
data class DailyEarnOpenClickLoggingAction(
    val timeStamp: Instant,
    val dailyCumulativeEarnings: PrexNumber,
    val selectedCurrency: String
): EarnHistoryAction()

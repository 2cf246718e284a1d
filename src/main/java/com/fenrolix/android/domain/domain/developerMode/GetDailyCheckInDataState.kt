/*
 * Holds fetched check-in duration in minutes and last reward hub click time in nanoseconds.
 */
package com.fenrolix.android.domain.domain.developerMode

data class GetDailyCheckInDataState(
    val dailyCheckInDurationMinutes: Int,
    val lastRewardHubClickedDateInNanos: Long
): DeveloperModeState()

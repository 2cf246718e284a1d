/*
 * Developer-mode state holding the last reward hub click date as a Long count of nanoseconds.
 */
package com.fenrolix.android.domain.domain.developerMode

data class ChangeDailyCheckInLastRewardHubClickedDateState(
    val lastRewardHubClickedDateInNanos: Long
) : DeveloperModeState()

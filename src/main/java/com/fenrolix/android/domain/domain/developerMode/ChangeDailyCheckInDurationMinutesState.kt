/*
 * Developer-mode state holding the daily check-in duration, counted in minutes as an Int.
 */
package com.fenrolix.android.domain.domain.developerMode

data class ChangeDailyCheckInDurationMinutesState(
    val dailyCheckInDurationMinutes: Int
) : DeveloperModeState()

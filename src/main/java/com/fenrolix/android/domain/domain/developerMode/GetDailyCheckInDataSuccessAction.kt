/*
 * Result of a check-in data request; the reducer copies both fields into GetDailyCheckInDataState.
 */
package com.fenrolix.android.domain.domain.developerMode

data class GetDailyCheckInDataSuccessAction(
    val durationInMinutes: Int,
    val lastRewardHubClickedDateInNanos: Long
): DeveloperModeAction()

/*
 * Confirms the duration change; the reducer builds ChangeDailyCheckInDurationMinutesState from it.
 */
package com.fenrolix.android.domain.domain.developerMode

data class SetDailyCheckInDurationSuccessAction(
    val durationInMinutes: Int,
): DeveloperModeAction()

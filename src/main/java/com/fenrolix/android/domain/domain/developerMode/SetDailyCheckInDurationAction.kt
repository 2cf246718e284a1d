/*
 * Requests a new daily check-in duration, given in minutes.
 */
package com.fenrolix.android.domain.domain.developerMode

data class SetDailyCheckInDurationAction(
    val durationInMinutes: Int,
): DeveloperModeAction()

/*
 * Developer-mode action that asks to clear daily check-in data for the user with the given userId.
 */
package com.fenrolix.android.domain.domain.developerMode

data class ClearDailyCheckInDataAction(
    val userId: Long,
) : DeveloperModeAction()

/*
 * Developer-mode action holding a single dateInNanos value, compared by value as a data class.
 */
package com.fenrolix.android.domain.domain.developerMode

data class SetDailyCheckInLastRewardHubClickedDateSuccessAction(
    val dateInNanos: Long
) : DeveloperModeAction()

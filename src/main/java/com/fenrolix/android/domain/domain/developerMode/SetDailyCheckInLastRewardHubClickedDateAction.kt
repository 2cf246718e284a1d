/*
 * Developer-mode action carrying a userId together with a dateInMills value.
 */
package com.fenrolix.android.domain.domain.developerMode

data class SetDailyCheckInLastRewardHubClickedDateAction(
    val userId: Long,
    val dateInMills: Long
) : DeveloperModeAction()

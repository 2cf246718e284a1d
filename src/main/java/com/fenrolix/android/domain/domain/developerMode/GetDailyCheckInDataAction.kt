/*
 * Request action carrying the id of the user whose check-in data is wanted.
 */
package com.fenrolix.android.domain.domain.developerMode

data class GetDailyCheckInDataAction(
    val userId: Long
): DeveloperModeAction()

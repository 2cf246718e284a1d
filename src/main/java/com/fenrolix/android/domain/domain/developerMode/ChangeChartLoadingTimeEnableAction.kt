/*
 * Developer-mode action holding the new on or off setting for chart loading time.
 */
package com.fenrolix.android.domain.domain.developerMode

data class ChangeChartLoadingTimeEnableAction(
    val enable: Boolean
) : DeveloperModeAction()

/*
 * Developer-mode action holding the new on or off setting for CPU usage checks.
 */
package com.fenrolix.android.domain.domain.developerMode

data class ChangeCpuUsageCheckEnableAction(
    val enable: Boolean
) : DeveloperModeAction()

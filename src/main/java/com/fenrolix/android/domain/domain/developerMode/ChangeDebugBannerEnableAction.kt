/*
 * Developer-mode action holding the new on or off setting for the debug banner.
 */
package com.fenrolix.android.domain.domain.developerMode

data class ChangeDebugBannerEnableAction(
    val enable: Boolean
) : DeveloperModeAction()

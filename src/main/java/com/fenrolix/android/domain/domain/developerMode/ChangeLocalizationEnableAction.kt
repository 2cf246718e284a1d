/*
 * Developer-mode action holding the new on or off setting for localization.
 */
package com.fenrolix.android.domain.domain.developerMode

data class ChangeLocalizationEnableAction(
    val enable: Boolean
) : DeveloperModeAction()

/*
 * Defines a payload-free singleton DeveloperModeAction, so each dispatch reuses one shared
 * instance.
 */
package com.fenrolix.android.domain.domain.developerMode

object ClearDailyCheckInDataSuccessAction: DeveloperModeAction()

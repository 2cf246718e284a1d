/*
 * Defines a stateless singleton DeveloperModeState case, so every reference is the same instance.
 */
package com.fenrolix.android.domain.domain.developerMode

object ClearDailyCheckInDataState: DeveloperModeState()

/*
 * Logged-out AuthState holding its reason; with no arguments it means initial app launch with
 * empty device-specific data.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO

data class LogoutState(
    val logoutReason: LogoutReason = LogoutReason.InitialAppLaunch,
    val deviceSpecificUserDataVO: DeviceSpecificUserDataVO = DeviceSpecificUserDataVO.empty
): AuthState()

/*
 * Auth action pairing a user id with that user's changed device-specific data.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO

data class DeviceSpecificUserDataChangedAction(val userId: Long, val deviceSpecificUserData: DeviceSpecificUserDataVO): AuthAction()

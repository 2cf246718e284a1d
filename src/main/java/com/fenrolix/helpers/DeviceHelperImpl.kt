package com.fenrolix.helpers

import androidx.compose.runtime.compositionLocalOf
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.repository.RemoteConfigRepository

/**
 * There is no default; reading this without a provider in composition throws.
 */
val LocalDeviceHelper = compositionLocalOf<DeviceHelper> {
    error("No DeviceHelper provided")
}

val LocalRemoteConfigRepository = compositionLocalOf<RemoteConfigRepository> {
    error("No DeviceHelper provided")
}

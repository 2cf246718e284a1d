/*
 * Builds User-Agent and app version header values from a DeviceHelper stored by init, with fixed
 * fallback strings until init has run.
 */
package com.fenrolix.android.prex.data.datasources.common

import com.fenrolix.core.helpers.DeviceHelper

internal object PrexHeaderValues {
    var deviceHelper: DeviceHelper? = null

    fun init(deviceHelper: DeviceHelper) {
        // Only the first helper is kept; later init calls do nothing.
        if (this.deviceHelper == null)
            this.deviceHelper = deviceHelper
    }

    fun userAgent(): String = deviceHelper?.run {
        // An empty app label is replaced by the fixed name so the agent never starts with a slash.
        val appName = appLabel.ifEmpty { "Flipster" }
        val version = appVersion
        val osVersion = "Android ${getOSVersion()}"
        val manufacturer = manufacturer
        val deviceModel = deviceModelStr
        val buildNumber = buildId

        val scale = density
        val memoryLevel = deviceType

        "$appName/$version ($osVersion; $manufacturer $deviceModel Build/$buildNumber; Scale/$scale; $memoryLevel)"
    } ?: "ANDROID"

    /**
     * Returns "0.0.0" until init has supplied a helper.
     */
    fun appVersion(): String = deviceHelper?.appVersion ?: "0.0.0"
}

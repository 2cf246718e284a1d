/*
 * Gathers device, app, build and network facts behind one interface, and also exposes actions that
 * leave the current screen or process, such as opening settings pages or a browser, restarting the
 * app or terminating it. Most facts are read through properties, while checks and actions that
 * take arguments are functions. openBrowser reports its failures through an OpenBrowserCallback
 * instead of a return value. registerNetworkStateListener hands back its own unregister function,
 * so a caller must keep that function to stop receiving updates.
 */
package com.fenrolix.core.helpers

import com.fenrolix.core.data.config.BuildType
import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.data.config.VersionCheckResult

interface DeviceHelper {
    val deviceModel: DeviceModel?
    val deviceModelStr: String
    val isAppInBackground: Boolean
    val isInPipMode: Boolean
    val appVersion: String
    val appVersionCode: Long
    val appLabel: String
    val manufacturer: String
    fun getSystemLanguage(): String
    val isLowEndDevice: Boolean
    fun isLocalizationEnabled(): Boolean
    val density: Float?
    val randomUUID: String
    fun changeSystemLanguage(language: String)
    fun clearWebViewCache()
    fun restartApp()
    fun terminateApp()
    /**
     * An implementation inherits this getter's fixed string unless it overrides it.
     */
    val zeroFilledUUID: String
        get() = "00000000-0000-0000-0000-000000000000"
    fun getUUID(deviceToken: String = ""): String
    /**
     * Returns a function that unregisters the listener.
     */
    fun registerNetworkStateListener(onNetworkStateChanged: (Boolean)-> Unit): () -> Unit

    val appPackageName: String
    val webViewVersion: String
    val webViewPackageName: String
    val isSupportPassKey: Boolean
    fun isVPNActive(): Boolean
    val isAppNotificationAllowed: Boolean
    fun openSecuritySettings()
    /**
     * currentVersionCode defaults to appVersionCode, which is read each time the call is made, so
     * callers can leave it out unless they compare a different version.
     */
    fun getVersionCheckResult(minVersionCode: Long, forceVersionCode: Long, currentVersionCode: Long = appVersionCode): VersionCheckResult

    fun openBrowser(url: String, callback: OpenBrowserCallback)
    fun prexInstallationId(): String

    val deviceType: String
    fun isNetworkConnected(): Boolean
    val networkType: String
    fun getOSVersion(): String
    val apiEndpoint: PrexApiEndpoint
    val buildType: BuildType
    val buildId: String
    fun openWifiSetting()

    fun openAppNotificationSettings()
}

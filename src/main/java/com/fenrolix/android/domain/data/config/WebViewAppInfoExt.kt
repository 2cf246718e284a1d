/*
 * Holds one shared WebViewAppInfo in a top-level variable and replaces it with modified copies
 * instead of mutating it. setWebViewAppInfo creates it when absent and refreshes the device and
 * user fields. The other setters change one field and do nothing until it exists, so
 * setWebViewAppInfo must be called first.
 */
@file:JvmName("WebViewAppInfoKt")

package com.fenrolix.android.domain.data.config

import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.core.helpers.DeviceHelper

var LocalWebViewAppInfo: WebViewAppInfo? = null

fun setWebViewAppInfo(deviceHelper: DeviceHelper, vo: UserVO? = null) {
    // Calling without a user sets userId and email to null, clearing any earlier values.
    LocalWebViewAppInfo =
        (LocalWebViewAppInfo ?: WebViewAppInfo()).copy(
            appVersion = deviceHelper.appVersion,
            appBuildNumber = deviceHelper.appVersionCode.toString(),
            userId = vo?.let { vo.userId.toString() },
            email = vo?.email,
            systemWebviewName = deviceHelper.webViewPackageName,
            systemWebviewVersion = deviceHelper.webViewVersion,
            deviceId = deviceHelper.getUUID(),
            prexInstallationID = deviceHelper.prexInstallationId(),
        )
}


fun setWebViewAppInfoIsFromBackground(value: Boolean) {
    LocalWebViewAppInfo =
        LocalWebViewAppInfo?.copy(
            fromBackground = value
        )
}

fun setWebViewAppInfoGlobalAttributes(value: Map<String, Map<String, Any>>) {
    // Only the remote_config entry is read, and a map without it changes nothing.
    value["remote_config"]?.let { remote_config ->
        LocalWebViewAppInfo =
            LocalWebViewAppInfo?.copy(
                remote_config = remote_config
            )
    }
}

fun setWebViewAppInfoPrevPage(value: String?) {
    LocalWebViewAppInfo = LocalWebViewAppInfo?.copy(
        prevPage = value
    )
}

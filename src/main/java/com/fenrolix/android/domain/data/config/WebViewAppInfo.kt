/*
 * Carries app, device, user and web view details, plus remote config values, as one mutable data
 * object.
 */
package com.fenrolix.android.domain.data.config

import com.google.gson.annotations.SerializedName

/**
 * Most fields keep their property names as keys, while both system web view fields are given
 * snake_case names for Gson.
 */
data class WebViewAppInfo(
    var device: String = "Android",
    var appVersion: String = "",
    var appBuildNumber: String = "",
    var userId: String? = null,
    var email: String? = null,
    var fromBackground: Boolean = false,
    var prevPage: String? = null,
    var remote_config: Map<String, Any> = emptyMap(),

    @SerializedName("system_webview_name")
    var systemWebviewName: String = "",

    @SerializedName("system_webview_version")
    var systemWebviewVersion: String = "",

    var deviceId: String? = null,
    var prexInstallationID: String? = null,
)

/*
 * Enumerates routing destinations, serializable with kotlinx, with per-case checks and a lenient
 * string parser.
 */
package com.fenrolix.android.entities.navigation

import kotlinx.serialization.Serializable

@Serializable
enum class RoutingType {
    InApp,
    WebView,
    ExternalBrowser;

    val isInApp get() = this == InApp
    val isWebView get() = this == WebView
    val isExternalBrowser get() = this == ExternalBrowser

    companion object {
        /**
         * Matching is case-sensitive, and App is an alias for InApp; any unknown string, such as
         * "webview", also falls back to InApp.
         */
        fun fromString(str: String): RoutingType = when (str) {
            "WebView" -> WebView
            "ExternalBrowser" -> ExternalBrowser
            "App", "InApp" -> InApp
            else -> InApp
        }
    }
}

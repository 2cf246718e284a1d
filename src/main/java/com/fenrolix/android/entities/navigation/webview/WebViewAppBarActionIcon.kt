/*
 * Serializable value for an app-bar action icon: its kind plus an optional taid string.
 */
package com.fenrolix.android.entities.navigation.webview

import java.io.Serializable

data class WebViewAppBarActionIcon(
    val type: WebViewAppBarActionIconType,
    val taid: String? = null
): Serializable {
    companion object {
        /**
         * Shared instance with type None and no taid.
         */
        val default = WebViewAppBarActionIcon(type = WebViewAppBarActionIconType.None)
    }
}

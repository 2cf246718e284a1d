/*
 * Serializable set of action icon kinds held in WebViewAppBarActionIcon.type.
 */
package com.fenrolix.android.entities.navigation.webview

import java.io.Serializable

enum class WebViewAppBarActionIconType : Serializable {
    None, Close, Share
}

/*
 * Serializable set of leading icon kinds held in WebViewAppBarLeadingIcon.type.
 */
package com.fenrolix.android.entities.navigation.webview

import java.io.Serializable

enum class WebViewAppBarLeadingIconType : Serializable {
    None, Back, Close
}

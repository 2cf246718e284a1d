/*
 * String identifiers for the WebView close and back icons.
 */
package com.fenrolix.android.prex.presentations.ui.component.webview

object WebViewAID {
    const val CloseIcon = "close_icon"
    const val BackIcon = "back_icon"
}

package com.fenrolix.android.prex.webviewbridge.types

/**
 * Selects which WebView channel a TransportInfo session uses.
 */
enum class TransportType {

    /**
     * for [MessagePort] of [WebMessage]
     *
     */
    MESSAGE_PORT,

    /**
     * for [WebView.AndroidJavascriptInterface]
     */
    ANDROID_JAVASCRIPT_INTERFACE


}

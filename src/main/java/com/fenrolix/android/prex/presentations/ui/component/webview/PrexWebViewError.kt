package com.fenrolix.android.prex.presentations.ui.component.webview

/**
 * Errors a web view reports to its error handler.
 */
enum class PrexWebViewError {
    WebViewCameraPreviewError,
}

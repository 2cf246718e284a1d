/*
 * Per-bridge flags for incoming sequence checks and pause/resume signalling, both off by default.
 */
package com.fenrolix.android.prex.webviewbridge

data class WebViewBridgeInitializationOptions(
    val useRemoteSeq: Boolean = false,
    val sendPauseResume: Boolean = false,
)

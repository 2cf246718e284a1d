/*
 * Gives a composable one WebViewBridgeController that survives recomposition.
 */
package com.fenrolix.android.prex.presentations.ui.component.webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberWebViewBridgeController(): WebViewBridgeController {
    return remember { WebViewBridgeController() }
}

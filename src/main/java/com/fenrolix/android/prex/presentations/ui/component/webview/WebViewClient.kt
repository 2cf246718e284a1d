/*
 * Builds the WebView client and Chrome client for a composable and keeps them across
 * recompositions. Neither `remember` call has keys, so the arguments from the first composition
 * are baked into each client. Later callbacks or flags passed in are ignored until the composable
 * leaves the composition and is rebuilt. If no render-process-gone handler is given, the WebView
 * client receives one that always returns false. The optional HTTP-error callback is passed
 * through unchanged, even when it is null.
 */
package com.fenrolix.android.prex.presentations.ui.component.webview

import android.content.Context
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.fenrolix.android.prex.presentations.ui.component.webview.passkey.PasskeyWebListener
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.PermissionHelper
import com.fenrolix.wrapper.WebViewFileChooseResultWrapper

@Composable
fun rememberWebViewClient(
    shouldClearHistory: Boolean,
    onPageStarted: (WebView, String) -> Unit,
    onPageFinished: (WebView, String) -> Unit,
    onReceivedError: (WebResourceError) -> Unit,
    onRetry: () -> Unit,
    onClose: () -> Unit,
    onUrlChanged: ((String) -> Unit)? = null,
    onIntercept: (String) -> Unit,
    customLoadPage: Boolean,
    onDownload: (String) -> Unit,
    allowedHosts: List<String>,
    passkeyListener: PasskeyWebListener,
    onRenderProcessGone: ((WebView, RenderProcessGoneDetail) -> Boolean)? = null,
    onReceivedHttpError: ((Int) -> Unit)? = null,
): PrexWebViewClient {
    // Without keys, a new `allowedHosts` list or new `shouldClearHistory` value does not reach the
    // existing client.
    return remember {
        PrexWebViewClient(
            shouldClearHistory,
            onPageStarted,
            onPageFinished,
            onReceivedError,
            onRetry,
            onClose,
            onUrlChanged,
            onIntercept,
            customLoadPage,
            onDownload,
            allowedHosts,
            passkeyListener,
            onRenderProcessGone ?: { _, _ -> false },
            onReceivedHttpError,
        )
    }
}

@Composable
fun rememberWebChromeClient(
    context: Context,
    permissionHelper: PermissionHelper,
    deviceHelper: DeviceHelper,
    onError: ((PrexWebViewError) -> Unit)?,
    onChartDataLoadFinished: () -> Unit,
    onCorsPolicyError: (() -> Unit)?,
    onChunkError: (() -> Unit)?,
    onRequestThrottledError: (() -> Unit)?,
    onShowFileChooser: ((WebViewFileChooseResultWrapper) -> Unit)?
): PrexWebChromeClient {
    // Same rule as above: `context` and the helpers are captured from the first composition only.
    return remember {
        PrexWebChromeClient(
            context = context,
            permissionHelper = permissionHelper,
            deviceHelper = deviceHelper,
            webViewErrorHandler = onError,
            onChartDataLoadFinished = onChartDataLoadFinished,
            onCorsPolicyError = onCorsPolicyError,
            onChunkError = onChunkError,
            onRequestThrottledError = onRequestThrottledError,
            onShowFileChooser = onShowFileChooser
        )
    }
}

package com.fenrolix.android.prex.presentations.ui.component.webview

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.SystemClock
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState
import com.fenrolix.android.entities.navigation.RoutingType
import com.fenrolix.android.prex.webviewbridge.WebViewBridgeManager
import com.fenrolix.core.data.config.isChartDummyUrl
import com.fenrolix.helpers.LocalDeviceHelper
import com.fenrolix.helpers.LocalPermissionHelper
import com.fenrolix.android.prex.presentations.ui.component.webview.passkey.PasskeyWebListener
import com.fenrolix.wrapper.WebViewFileChooseResultWrapper

/**
 * The app's web view. A tag names the instance: a tagged web view is kept in LocalWebViewMap and
 * reused by the next web view with the same tag, and "Chart"/"FullChart" tags get the chart
 * touch handling, ping and reload panel. Page messages go to WebViewHandler, chart storage
 * requests to StorageHandler, and a bridge factory starts a WebViewBridgeManager on the view.
 * onPageFinished gets the load time in ms, the url and whether the page loaded without error.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun PrexWebView(
    url: String,
    modifier: Modifier = Modifier,
    tag: String? = null,
    isVerticalScrollEnabled: Boolean = true,
    isHorizontalScrollEnabled: Boolean = true,
    isTransparentBackground: Boolean = false,
    showProgress: Boolean = false,
    webViewLinkAction: WebViewLinkAction? = null,
    webViewExternalAction: WebViewExternalAction? = null,
    webViewBridgeManagerFactory: ((WebView) -> WebViewBridgeManager)? = null,
    onPageStarted: (String) -> Unit = {},
    onPageFinished: (Long, String, Boolean) -> Unit = { _, _, _ -> },
    onChartDataLoaded: () -> Unit = {},
    onStorageGetItem: ((String) -> String?)? = null,
    onStorageSetItem: ((String, String?) -> Unit)? = null,
    onStorageRemoveItem: ((String) -> Unit)? = null,
    onUrlChanged: ((String) -> Unit)? = null,
    onShowFileChooser: ((WebViewFileChooseResultWrapper) -> Unit)? = null,
    onClose: () -> Unit = {},
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val state = rememberWebViewState(url)
    val navigator = rememberWebViewNavigator()
    val bridgeController = rememberWebViewBridgeController()
    val isChart = tag?.isChartTag() == true
    val loadStartedAt = remember { mutableLongStateOf(0L) }
    val hasError = remember { mutableStateOf(false) }
    if (tag != null) {
        PrexWebViewChartManager.setChartDataLoadFinishedCallback(tag, onChartDataLoaded)
    }
    val onChartLoaded = if (tag != null) rememberOnChartLoaded(tag) else onChartDataLoaded

    val client = rememberWebViewClient(
        shouldClearHistory = false,
        onPageStarted = { webView, startedUrl ->
            loadStartedAt.longValue = SystemClock.elapsedRealtime()
            hasError.value = false
            webView.sendAppInfo()
            onPageStarted(startedUrl)
        },
        onPageFinished = { webView, finishedUrl ->
            onPageFinished(SystemClock.elapsedRealtime() - loadStartedAt.longValue, finishedUrl, !hasError.value)
            if (isChart) {
                webView.sendChartPing(finishedUrl, scope)
            }
        },
        onReceivedError = { hasError.value = true },
        onRetry = { navigator.reload() },
        onClose = onClose,
        onUrlChanged = onUrlChanged,
        onIntercept = { interceptedUrl -> webViewExternalAction?.onExternalLink(interceptedUrl, RoutingType.ExternalBrowser) },
        customLoadPage = false,
        onDownload = { downloadUrl -> webViewExternalAction?.onExternalLink(downloadUrl, RoutingType.ExternalBrowser) },
        allowedHosts = emptyList(),
        passkeyListener = remember { PasskeyWebListener() },
    )
    val chromeClient = rememberWebChromeClient(
        context = context,
        permissionHelper = LocalPermissionHelper.current,
        deviceHelper = LocalDeviceHelper.current,
        onError = null,
        onChartDataLoadFinished = onChartLoaded,
        onCorsPolicyError = null,
        onChunkError = if (isChart) ({ hasError.value = true }) else null,
        onRequestThrottledError = null,
        onShowFileChooser = onShowFileChooser,
    )

    DisposableEffect(tag) {
        bridgeController.onWebViewStarted()
        onDispose {
            bridgeController.onWebViewStopped()
            if (tag == null) {
                bridgeController.onWebViewDisposed(scope)
            }
        }
    }

    Box(modifier = modifier) {
        WebView(
            state = state,
            modifier = Modifier.fillMaxSize(),
            navigator = navigator,
            client = client,
            chromeClient = chromeClient,
            onCreated = { webView ->
                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
                webView.isVerticalScrollBarEnabled = isVerticalScrollEnabled
                webView.isHorizontalScrollBarEnabled = isHorizontalScrollEnabled
                if (isTransparentBackground) {
                    webView.setBackgroundColor(Color.TRANSPARENT)
                }
                if (isChart) {
                    webView.setOnTouchListener(onChartTouchListener)
                }
                webView.addJavascriptInterface(
                    WebViewHandler(onChartLoaded, webViewLinkAction, webViewExternalAction, onClose),
                    "WebViewHandler",
                )
                if (onStorageGetItem != null && onStorageSetItem != null && onStorageRemoveItem != null) {
                    webView.addJavascriptInterface(
                        StorageHandler(onStorageGetItem, onStorageSetItem, onStorageRemoveItem),
                        "StorageHandler",
                    )
                }
            },
            factory = { factoryContext ->
                val cached = tag?.let { PrexWebViewChartManager.getWebView(it) }
                if (cached != null) {
                    // A cached view is still attached to its last parent until it is moved here.
                    (cached.parent as? ViewGroup)?.removeView(cached)
                    if (cached.url?.isChartDummyUrl() == true) {
                        isChartRecoveredFromBackgroundDummyEnd = true
                    }
                    bridgeController.onWebViewReuse(cached, webViewBridgeManagerFactory, scope)
                    cached
                } else {
                    WebView(factoryContext).also { webView ->
                        bridgeController.onCreateNewWebView(webView, webViewBridgeManagerFactory, tag)
                        if (tag != null) {
                            PrexWebViewChartManager.setWebViewCache(tag, webView)
                        }
                    }
                }
            },
        )
        if (showProgress && state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        if (isChart && hasError.value) {
            WebViewChartError(onClick = {
                resetChartError()
                hasError.value = false
                client.onRetry()
            })
        }
    }
}

/**
 * Creates the web view for webViewKey ahead of the page that shows it, so that page reuses an
 * instance that has already started. Draws nothing.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun PrexEmptyLoadingWebView(webViewKey: String) {
    val context = LocalContext.current
    remember(webViewKey) {
        PrexWebViewChartManager.getWebView(webViewKey) ?: WebView(context).also { webView ->
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.loadUrl("about:blank")
            PrexWebViewChartManager.setWebViewCache(webViewKey, webView)
        }
    }
}

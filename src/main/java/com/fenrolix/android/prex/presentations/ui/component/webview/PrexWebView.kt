/*
 * Hosts pages in an Android WebView through the accompanist WebView composable and wires its
 * client, chrome client and JavaScript interfaces to caller callbacks. PrexWebView first reduces
 * its alias parameters to one value each, then builds the client and chrome client, then draws an
 * optional app bar above a box holding the view and its overlays. Tagged views are shared through
 * PrexWebViewChartManager: the factory takes the cached view for the tag, or creates and caches a
 * new one, and PrexEmptyLoadingWebView can fill that cache early. The hasError flag links the
 * error callbacks to the error panel, and the bridge controller is told of start, stop, reuse and
 * disposal as composition proceeds.
 */
package com.fenrolix.android.prex.presentations.ui.component.webview

import android.annotation.SuppressLint
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarActionIcon
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarActionIconType
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarLeadingIcon
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarLeadingIconType
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.ext.appendQueryParameterIfNotExist
import com.fenrolix.core.common.extractSymbolFromChartUrl
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import kotlinx.coroutines.launch
import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
 * The load callbacks get the url, the chart symbol in it and whether the chart came back from
 * the background dummy page. Callers name the same setting in several ways (url/webUrl/
 * initialUrl/initUrl, tag/tAid/webViewDebugMonitorName, the bridge factory and its flags, the
 * link and close callbacks...): each name feeds the same behaviour.
 */
@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun PrexWebView(
    url: String = "",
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
    onPageFinished: (String, String, Boolean) -> Unit = { _, _, _ -> },
    onChartDataLoaded: () -> Unit = {},
    onStorageGetItem: ((String) -> String?)? = null,
    onStorageSetItem: ((String, String) -> Unit)? = null,
    onStorageRemoveItem: ((String) -> Unit)? = null,
    onUrlChanged: ((String) -> Unit)? = null,
    onShowFileChooser: ((WebViewFileChooseResultWrapper) -> Unit)? = null,
    onClose: () -> Unit = {},
    webUrl: String? = null,
    initialUrl: String? = null,
    initUrl: String? = null,
    needUTM: Boolean = false,
    tAid: String? = null,
    webViewDebugMonitorName: String? = null,
    isScrollEnabled: Boolean = true,
    supportZoom: Boolean = true,
    isZoomEnabled: Boolean = true,
    transparentBackground: Boolean = false,
    showProgressBar: Boolean = false,
    swipeToRefresh: Boolean = false,
    isRefreshEnabled: Boolean = false,
    visiblePullRefresh: Boolean = false,
    domStorageEnabled: Boolean = true,
    isSettingsInitializedValue: Boolean = false,
    clearCache: Boolean = false,
    enableJsInterface: Boolean = true,
    showErrorHandler: Boolean = false,
    showControlBar: Boolean = false,
    useWebViewBridge: Boolean = true,
    isBridgeEnabled: Boolean = true,
    hasCustomJavascript: Boolean = true,
    useWebBridge: Boolean = true,
    consumeMetaMaskScriptError: Boolean = true,
    webViewBridgeFactory: ((WebView) -> WebViewBridgeManager)? = null,
    webViewBridgeManager: ((WebView) -> WebViewBridgeManager)? = null,
    bridge: ((WebView) -> WebViewBridgeManager)? = null,
    webBridge: ((WebView) -> WebViewBridgeManager)? = null,
    interplayRequestPort: ((WebView) -> WebViewBridgeManager)? = null,
    onStarted: (String) -> Unit = {},
    onLoading: (String, String, Boolean) -> Unit = { _, _, _ -> },
    onLoaded: (String, String, Boolean) -> Unit = { _, _, _ -> },
    onEvent: (String, String, Boolean) -> Unit = { _, _, _ -> },
    onRenderer: () -> Unit = {},
    onReceivedHttpError: () -> Unit = {},
    onDisposeEffect: () -> Unit = {},
    createWebView: () -> Unit = {},
    onClickReload: () -> Unit = {},
    onChartLoadStorageItems: ((String) -> String?)? = null,
    onChartSaveStorageItem: ((String, String) -> Unit)? = null,
    onChartRemoveStorageItem: ((String) -> Unit)? = null,
    onBack: () -> Unit = {},
    onCloseWebView: () -> Unit = {},
    onBackPressClosing: () -> Unit = {},
    backButtonPressed: () -> Unit = {},
    linkAction: WebViewLinkAction? = null,
    onPrexLinkClick: WebViewLinkAction? = null,
    onLinkAction: WebViewLinkAction? = null,
    onGoIn: WebViewLinkAction? = null,
    externalAction: WebViewExternalAction? = null,
    onExternalLinkClick: WebViewExternalAction? = null,
    onExternalLinkActionV2: WebViewExternalAction? = null,
    onGoExternal: WebViewExternalAction? = null,
    onNavigationStateChange: () -> Unit = {},
    sessionExpired: () -> Unit = {},
    onVerify: () -> Unit = {},
    onShare: () -> Unit = {},
    onUpdateVisitedHistory: ((String) -> Unit)? = null,
    moveToWeb: ((String) -> Unit)? = null,
    moveToPrex: ((String) -> Unit)? = null,
    showTopBar: Boolean = false,
    showAppBar: Boolean = false,
    leadingIcon: WebViewAppBarLeadingIcon = WebViewAppBarLeadingIcon.default,
    appBarLeadingIcon: WebViewAppBarLeadingIcon? = null,
    actionIcons: List<WebViewAppBarActionIcon> = emptyList(),
    pageTitle: String? = null,
    referrerInfo: String? = null,
    isCurrentlyNavigating: Boolean = false,
) {
    // The context is read only to build the chrome client; the factory receives its own context
    // for new views.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val pageUrl = (webUrl ?: initialUrl ?: initUrl ?: url).let {
        if (needUTM) Uri.parse(it).buildUpon().appendQueryParameterIfNotExist("utm_source", "app").build().toString() else it
    }
    // The referrer goes to the page as the Referer header of the first load.
    val state = rememberWebViewState(pageUrl, referrerInfo?.let { mapOf("Referer" to it) } ?: emptyMap())
    // The navigator drives reload for pull-to-refresh and retry, back steps from the app bar, and
    // the control bar.
    val navigator = rememberWebViewNavigator()
    // The same controller receives both the lifecycle calls in DisposableEffect and the reuse or
    // creation calls from the factory.
    val bridgeController = rememberWebViewBridgeController()
    // tag is taken first, then tAid, then webViewDebugMonitorName. With all three null, the view
    // is neither cached nor treated as a chart.
    val webViewTag = tag ?: tAid ?: webViewDebugMonitorName
    // A null tag is never a chart, so the touch listener, ping and chunk-error handling are all
    // skipped for it.
    val isChart = webViewTag?.isChartTag() == true
    // Set by main-frame load errors, by the chrome client's onError when showErrorHandler is on,
    // and by chunk errors for charts. It is cleared at each page start and on the error panel's
    // retry.
    val hasError = remember { mutableStateOf(false) }
    // Kept across recompositions and handed to handleSessionExpired on every 401 response.
    val isIgnoreSessionExpired = remember { mutableStateOf(false) }
    // Any flag turned off turns the bridge off.
    val bridgeFactory = (webViewBridgeManagerFactory ?: webViewBridgeFactory ?: webViewBridgeManager ?: bridge ?: webBridge ?: interplayRequestPort)
        .takeIf { useWebViewBridge && isBridgeEnabled && hasCustomJavascript && useWebBridge && consumeMetaMaskScriptError }
    // Every close path (app bar, client onClose and the WebViewHandler interface) calls all five
    // caller callbacks in this order.
    val close: () -> Unit = {
        onClose()
        onBack()
        onCloseWebView()
        onBackPressClosing()
        backButtonPressed()
    }
    // A kyc link also tells the caller that the user is sent to verification.
    val baseLinkAction = webViewLinkAction ?: linkAction ?: onPrexLinkClick ?: onLinkAction ?: onGoIn
    // With no link action given, this stays null, and WebViewHandler receives null as well.
    val pageLinkAction = baseLinkAction?.let { action ->
        WebViewLinkAction { page, data ->
            if (WebViewLinkPage.fromPage(page) == WebViewLinkPage.Kyc) {
                // onVerify runs before the caller's own action sees the link.
                onVerify()
            }
            // Every link, kyc or not, still reaches the caller's action with its page and data
            // unchanged.
            action.onLink(page, data)
        }
    }
    // As with link actions, only the first non-null of the five names is used.
    val externalLinkAction = webViewExternalAction ?: externalAction ?: onExternalLinkClick ?: onExternalLinkActionV2 ?: onGoExternal
    // Each storage callback is chosen on its own, so names can be mixed, for example
    // onStorageGetItem with onChartSaveStorageItem and onChartRemoveStorageItem.
    val storageGetItem = onStorageGetItem ?: onChartLoadStorageItems
    val storageSetItem = onStorageSetItem ?: onChartSaveStorageItem
    val storageRemoveItem = onStorageRemoveItem ?: onChartRemoveStorageItem
    // Any one of the three flags turns on both the pullRefresh modifier and its indicator.
    val isPullRefreshEnabled = swipeToRefresh || isRefreshEnabled || visiblePullRefresh
    if (webViewTag != null) {
        // This runs on every composition, so the latest onChartDataLoaded is registered for the
        // tag each time.
        PrexWebViewChartManager.setChartDataLoadFinishedCallback(webViewTag, onChartDataLoaded)
    }
    // A tagged view receives the callback from rememberOnChartLoaded for its tag; an untagged view
    // receives onChartDataLoaded directly. The result feeds both the chrome client and
    // WebViewHandler.
    val onChartLoaded = if (webViewTag != null) rememberOnChartLoaded(webViewTag) else onChartDataLoaded

    // On page start, the error flag is cleared and sendAppInfo is called before the caller hears
    // of the new url. onLoading receives the symbol extracted from the started url together with
    // the background-dummy recovery flag.
    val client = rememberWebViewClient(
        shouldClearHistory = false,
        onPageStarted = { webView, startedUrl ->
            hasError.value = false
            webView.sendAppInfo()
            onPageStarted(startedUrl)
            onStarted(startedUrl)
            onLoading(startedUrl, startedUrl.extractSymbolFromChartUrl(), isChartRecoveredFromBackgroundDummyEnd)
        },
        onPageFinished = { webView, finishedUrl ->
            val symbol = finishedUrl.extractSymbolFromChartUrl()
            onPageFinished(finishedUrl, symbol, isChartRecoveredFromBackgroundDummyEnd)
            onLoaded(finishedUrl, symbol, isChartRecoveredFromBackgroundDummyEnd)
            onEvent(finishedUrl, symbol, isChartRecoveredFromBackgroundDummyEnd)
            onRenderer()
            if (isChart) {
                // The chart ping is sent only for chart tags and only after a page finishes, using
                // the finished url and this composition's scope.
                webView.sendChartPing(finishedUrl, scope)
            }
        },
        onReceivedError = { hasError.value = true },
        onRetry = { navigator.reload() },
        onClose = close,
        onUrlChanged = { changedUrl ->
            onUrlChanged?.invoke(changedUrl)
            onUpdateVisitedHistory?.invoke(changedUrl)
            moveToWeb?.invoke(changedUrl)
        },
        onIntercept = { interceptedUrl ->
            if (moveToPrex != null) {
                // moveToPrex takes precedence over the external link action. If both are null, the
                // intercepted url is dropped, because the client still reports the load as
                // handled.
                moveToPrex(interceptedUrl)
            } else {
                // Intercepted urls and downloads both go out as ExternalBrowser routing through
                // the same external link action.
                externalLinkAction?.onExternalLink(interceptedUrl, RoutingType.ExternalBrowser)
            }
        },
        customLoadPage = false,
        onDownload = { downloadUrl -> externalLinkAction?.onExternalLink(downloadUrl, RoutingType.ExternalBrowser) },
        allowedHosts = emptyList(),
        passkeyListener = remember { PasskeyWebListener() },
        onReceivedHttpError = { statusCode ->
            onReceivedHttpError()
            if (statusCode == 401) {
                // Only status 401 starts session-expiry handling. Any other status only calls
                // onReceivedHttpError.
                scope.launch {
                    // The lambda calls onNavigationStateChange before sessionExpired, and
                    // isIgnoreSessionExpired is passed in with it.
                    handleSessionExpired({
                        onNavigationStateChange()
                        sessionExpired()
                    }, isIgnoreSessionExpired)
                }
            }
        },
    )
    // onError is wired only when showErrorHandler is set, and onChunkError only for chart tags.
    // Otherwise those errors do not raise the panel.
    val chromeClient = rememberWebChromeClient(
        context = context,
        permissionHelper = LocalPermissionHelper.current,
        deviceHelper = LocalDeviceHelper.current,
        onError = if (showErrorHandler) ({ hasError.value = true }) else null,
        onChartDataLoadFinished = onChartLoaded,
        onCorsPolicyError = null,
        onChunkError = if (isChart) ({ hasError.value = true }) else null,
        onRequestThrottledError = null,
        onShowFileChooser = onShowFileChooser,
    )
    // The refresh indicator shows as refreshing only while pull-to-refresh is enabled and the page
    // is loading. A pull reloads the current page.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isPullRefreshEnabled && state.isLoading,
        onRefresh = { navigator.reload() },
    )

    // The effect is keyed by the tag, so a tag change stops the old run and starts a new one.
    DisposableEffect(webViewTag) {
        bridgeController.onWebViewStarted()
        // Only an untagged view has its bridge disposed here; a tagged view stays cached for reuse
        // and is only stopped.
        onDispose {
            bridgeController.onWebViewStopped()
            if (webViewTag == null) {
                bridgeController.onWebViewDisposed(scope)
            }
            onDisposeEffect()
        }
    }

    Column(modifier = modifier) {
        // Either flag shows the bar. The caller's appBarLeadingIcon, when set, overrides
        // leadingIcon.
        if (showTopBar || showAppBar) {
            WebViewAppBar(
                title = pageTitle,
                leadingIcon = appBarLeadingIcon ?: leadingIcon,
                // Action icons are hidden while the page navigates.
                actionIcons = if (isCurrentlyNavigating) emptyList() else actionIcons,
                onBack = { if (navigator.canGoBack) navigator.navigateBack() else close() },
                onClose = close,
                onShare = onShare,
            )
        }
        // weight(1f) gives the view all height left below the optional app bar. The overlays below
        // are drawn over the view inside this box.
        Box(
            modifier = Modifier
                .weight(1f)
                .then(if (isPullRefreshEnabled) Modifier.pullRefresh(pullRefreshState) else Modifier)
        ) {
            // onCreated runs on the view returned by factory, whether that view is cached or new,
            // so settings and interfaces are applied again on reuse.
            WebView(
                state = state,
                modifier = Modifier.fillMaxSize(),
                navigator = navigator,
                client = client,
                chromeClient = chromeClient,
                onCreated = { webView ->
                    if (!isSettingsInitializedValue) {
                        // These settings are skipped entirely when isSettingsInitializedValue is
                        // true, leaving the view's existing settings in place.
                        webView.settings.javaScriptEnabled = true
                        webView.settings.domStorageEnabled = domStorageEnabled
                        // Zoom is supported only when both supportZoom and isZoomEnabled are true.
                        webView.settings.setSupportZoom(supportZoom && isZoomEnabled)
                    }
                    if (clearCache) {
                        // true also clears disk-cached files, not only memory.
                        webView.clearCache(true)
                    }
                    webView.isVerticalScrollBarEnabled = isVerticalScrollEnabled && isScrollEnabled
                    webView.isHorizontalScrollBarEnabled = isHorizontalScrollEnabled && isScrollEnabled
                    if (isTransparentBackground || transparentBackground) {
                        // Either transparency flag makes the background transparent. With neither,
                        // the background is left as it is.
                        webView.setBackgroundColor(Color.TRANSPARENT)
                    }
                    if (isChart) {
                        // Only chart views get the shared chart touch listener.
                        webView.setOnTouchListener(onChartTouchListener)
                    }
                    if (enableJsInterface) {
                        // Page scripts reach chart-loaded, link, external link and close handling
                        // through the JavaScript object named WebViewHandler.
                        webView.addJavascriptInterface(
                            WebViewHandler(onChartLoaded, pageLinkAction, externalLinkAction, close),
                            "WebViewHandler",
                        )
                    }
                    if (storageGetItem != null && storageSetItem != null && storageRemoveItem != null) {
                        // StorageHandler is installed only when all three storage callbacks
                        // resolved. A null value from the page reaches the setter as an empty
                        // string.
                        webView.addJavascriptInterface(
                            StorageHandler(storageGetItem, { key, value -> storageSetItem(key, value.orEmpty()) }, storageRemoveItem),
                            "StorageHandler",
                        )
                    }
                },
                factory = { factoryContext ->
                    val cached = webViewTag?.let { PrexWebViewChartManager.getWebView(it) }
                    if (cached != null) {
                        // A cached view is still attached to its last parent until it is moved here.
                        (cached.parent as? ViewGroup)?.removeView(cached)
                        // A cached view left on the chart dummy page sets the shared flag, and the
                        // load callbacks then pass it to the caller.
                        if (cached.url?.isChartDummyUrl() == true) {
                            isChartRecoveredFromBackgroundDummyEnd = true
                        }
                        // A reused view is handed to the bridge controller with the current bridge
                        // factory, which may be null when any bridge flag is off.
                        bridgeController.onWebViewReuse(cached, bridgeFactory, scope)
                        // A reused view is returned without a new load here.
                        cached
                    } else {
                        // A new view has its bridge set up before it is cached under the tag.
                        WebView(factoryContext).also { webView ->
                            bridgeController.onCreateNewWebView(webView, bridgeFactory, webViewTag)
                            if (webViewTag != null) {
                                PrexWebViewChartManager.setWebViewCache(webViewTag, webView)
                            }
                            // createWebView is called only for newly built views, never for reused
                            // ones.
                            createWebView()
                        }
                    }
                },
            )
            // Either progress flag shows the spinner, and only while state reports loading.
            if ((showProgress || showProgressBar) && state.isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
            if (isPullRefreshEnabled) {
                // The indicator sits at the top center and follows the same loading state as the
                // refresh state.
                PullRefreshIndicator(
                    refreshing = state.isLoading,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                )
            }
            // The error panel shows only for charts or when showErrorHandler is set, and only
            // while hasError is true.
            if ((isChart || showErrorHandler) && hasError.value) {
                // Retry resets the chart error and clears the flag first. It then notifies the
                // caller and calls the client's onRetry, which reloads through the navigator.
                WebViewChartError(onClick = {
                    resetChartError()
                    hasError.value = false
                    onClickReload()
                    client.onRetry()
                })
            }
            // The control bar shares the navigator with the rest of the view.
            if (showControlBar) {
                WebViewControlBar(navigator)
            }
        }
    }
}

/**
 * Top bar of a web page: the leading icon (back steps back in the page history first), the
 * title, and the Close/Share action icons.
 */
@Composable
private fun WebViewAppBar(
    title: String?,
    leadingIcon: WebViewAppBarLeadingIcon,
    actionIcons: List<WebViewAppBarActionIcon>,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onShare: () -> Unit,
) {
    // The bar height comes from webViewControllerHeight, with 4dp side padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(webViewControllerHeight)
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // None leaves no leading icon, so the title starts at the padded edge.
        when (leadingIcon.type) {
            WebViewAppBarLeadingIconType.Back -> WebViewAppBarIcon(leadingIcon.taid, R.drawable.ic_icon_ic_back, onBack)
            WebViewAppBarLeadingIconType.Close -> WebViewAppBarIcon(leadingIcon.taid, R.drawable.ic_icon_ic_btn_cancel, onClose)
            WebViewAppBarLeadingIconType.None -> Unit
        }
        // weight(1f) lets the title fill the space between the leading icon and the action icons.
        // A null title shows as empty text.
        PrexText(
            text = title.orEmpty(),
            modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
            color = PrexTheme.color.white,
            style = PrexTheme.typeScale.textStrongM,
        )
        // Icons are drawn in list order, and a repeated entry is drawn again.
        actionIcons.forEach { icon ->
            when (icon.type) {
                WebViewAppBarActionIconType.Close -> WebViewAppBarIcon(icon.taid, R.drawable.ic_icon_ic_btn_cancel, onClose)
                WebViewAppBarActionIconType.Share -> WebViewAppBarIcon(icon.taid, R.drawable.ic_outlined_share, onShare)
                WebViewAppBarActionIconType.None -> Unit
            }
        }
    }
}

/**
 * Draws one app bar icon button: the click passes through singleClickable before onClick, and the
 * 20dp icon is tinted white.
 */
@Composable
private fun WebViewAppBarIcon(taid: String?, resId: Int, onClick: () -> Unit) {
    // The button is tagged with taid, which may be null.
    IconButton(modifier = Modifier.taid(taid), onClick = singleClickable { onClick() }) {
        PrexIcon(
            modifier = Modifier.size(20.dp),
            resId = resId,
            tint = PrexTheme.color.white,
        )
    }
}

/**
 * Creates the web view for webViewKey ahead of the page that shows it, so that page reuses an
 * instance that has already started. Draws nothing.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun PrexEmptyLoadingWebView(webViewKey: String) {
    // The context is used only when no cached view exists for the key.
    val context = LocalContext.current
    // remember keyed by webViewKey means the lookup or creation runs once per key, not on every
    // recomposition.
    remember(webViewKey) {
        // An existing cached view for the key is kept as is. Only a missing one is created.
        PrexWebViewChartManager.getWebView(webViewKey) ?: WebView(context).also { webView ->
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            // The new view starts on about:blank, so it has begun loading before any page adopts
            // it.
            webView.loadUrl("about:blank")
            // Caching under the key is what lets a later PrexWebView with the same tag take this
            // view in its factory.
            PrexWebViewChartManager.setWebViewCache(webViewKey, webView)
        }
    }
}

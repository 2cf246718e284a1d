/*
 * Bridges JavaScript messages to native callbacks and keeps charts alive with a ping loop.
 * `postMessage` parses each JSON message and routes it by its action field. Pong replies update
 * the shared counters that `sendChartPing` checks every second. That state is file-level, shared
 * by all WebViews and guarded by locking on `chartPingIdList`. `sendChartPing` cancels any earlier
 * loop and clears the state before it starts. When the page stops answering, or keeps reporting
 * "loading", the loop logs the problem, clears the cache and reloads the page.
 */
package com.fenrolix.android.prex.presentations.ui.component.webview

import android.webkit.JavascriptInterface
import com.google.gson.JsonObject
import com.fenrolix.android.entities.common.utils.isNotNullOrBlank
import com.fenrolix.android.entities.navigation.RoutingType
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.util.PrexLog
import android.webkit.WebView
import com.google.gson.JsonPrimitive
import com.fenrolix.android.domain.data.config.LocalWebViewAppInfo
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.common.extractSymbolFromChartUrl
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Handles commands from JavaScript in the Web being bridged.
 * eg) Web page -> Native action
 */
class WebViewHandler(
    private val onChartDataLoaded: () -> Unit,
    private val webViewLinkAction: WebViewLinkAction?,
    private val webViewExternalAction: WebViewExternalAction?,
    private val onWebCloseButtonClicked: () -> Unit
) {
    /**
     * Exposed to page JavaScript. The WebView calls it on a background thread, not the main
     * thread, which is why the ping state is changed under a lock.
     */
    @JavascriptInterface
    fun postMessage(message: String) {
        // A malformed message, or a field of the wrong JSON type, ends up in the catch block and
        // is only logged.
        try {
            /**
             * An example of the message being sent :
             *          message = "{"action":"info","webFeature":"webview","params":{"message":"home_feed_data_loaded"}}"
             */
            val json = gson.fromJson(message, WebViewMessage::class.java)
            // Pongs arrive about once a second while pinging, so they are left out of the log.
            if (json.action != WebViewMessageAction.Pong.value) {
                PrexLog.d("WebView", "Received javascript msg : $message")
            }
            when {
                // chart ping
                json.action == WebViewMessageAction.Pong.value -> {
                    val state = json.params?.get("status")?.asString
                    synchronized(chartPingIdList) {
                        // Counts consecutive "loading" pongs; any other or missing status resets
                        // the count. Example: ten "loading" pongs in a row bring the count to 10,
                        // which passes the limit of 9.
                        chartLoadingCount = if (state == "loading") {
                            chartLoadingCount.plus(1)
                        } else {
                            0
                        }
                        // A matching id clears every outstanding ping, not just its own, so one
                        // reply acknowledges all earlier pings. A missing id never matches.
                        if (chartPingIdList.contains(json.params?.get("id")?.asString)) {
                            chartPingIdList.clear()
                        }
                    }
                    return
                }

                WebViewMessageAction.Info.value == json.action -> {
                    val infoMessage = json.params?.get("message")?.asString?.lowercase()
                    // Other info messages fall through and do nothing.
                    if (infoMessage == "chart_data_loaded") {
                        onChartDataLoaded()
                        return
                    }
                }

                WebViewMessageAction.Link.value == json.action -> {
                    val page = json.params?.get("page")?.asString
                    if (page != null) {
                        val data = json.params?.get("data") as? JsonObject ?: JsonObject()
                        // With no link action set, the message is dropped.
                        webViewLinkAction?.let { action ->
                            action.onLink(page, data)
                            return
                        }
                    }
                }

                WebViewMessageAction.ExternalLink.value == json.action -> {
                    val url = json.params?.get("url")?.asString
                    if (url != null) {
                        webViewExternalAction?.let { action ->
                            action.onExternalLink(url, RoutingType.ExternalBrowser)
                            return
                        }
                    }
                }

                WebViewMessageAction.Close.value == json.action -> {
                    onWebCloseButtonClicked()
                    return
                }

                WebViewMessageAction.Share.value == json.action -> {
                    val shareText = json.params?.get("message")?.asString
                    // Missing or blank text is ignored; the non-null assertion below relies on
                    // this check.
                    if (shareText.isNotNullOrBlank()) {
                        webViewExternalAction?.let { action ->
                            action.onShare(shareText!!)
                            return
                        }
                    }
                }
            }
        } catch (e: Exception) {
            PrexLog.i("WebView", "Received msg parsing error + $e , message = $message")
        }
    }
}

/**
 * Exceeded when three pings are outstanding, which means about three seconds with no matching
 * pong.
 */
private const val CHART_PING_ERROR_LIMIT = 2
/**
 * Exceeded on the tenth consecutive "loading" pong.
 */
private const val CHART_LOADING_COUNT_LIMIT = 9
/**
 * One job for the whole process, so starting a ping loop for any chart stops the previous loop.
 */
private var sendChartPingJob: Job? = null
/**
 * Written by `postMessage` on the JavaScript thread and read by the ping loop.
 */
internal var chartLoadingCount = 0
// Set when a chart web view leaves the background dummy chart for a real chart url.
internal var isChartRecoveredFromBackgroundDummyEnd = false
internal val chartPingIdList = mutableListOf<String>()            // 핑 보낸 id들

/**
 * Must run on the main thread, because `evaluateJavascript` is a WebView call. The app info is
 * serialised and embedded in the script as a literal return value.
 */
fun WebView.sendAppInfo() {
    LocalWebViewAppInfo?.let { info ->
        val jsonInfo = gson.toJson(info)

        // Defines window.getAppInfo on the page; nothing is sent while LocalWebViewAppInfo is
        // null.
        val script = "window.getAppInfo = function () { return $jsonInfo };"
        evaluateJavascript(script) { result ->
            PrexLog.d("WebView", "SetAppInfo script $script result = $result")
        }
    }
}

/**
 * Called at the start of each ping loop and again before each recovery reload.
 */
internal fun resetChartError() {
    synchronized(chartPingIdList) {
        chartPingIdList.clear()
        chartLoadingCount = 0
    }
}

fun WebView.sendChartPing(url: String, scope: CoroutineScope) {
    sendChartPingJob?.cancel()
    resetChartError()
    // Case-insensitive check; placeholder chart URLs get no ping loop, but the previous loop is
    // still cancelled and the state reset.
    if (url.lowercase().contains("symbol=dummy")) {
        return
    }
    // The main-thread sends and the recovery are child coroutines, so cancelling this job also
    // cancels any of them still pending.
    sendChartPingJob = scope.launch(PrexDispatchers.default) {
        // 초기 1초 대기
        delay(1_000L)
        while (true) {
            // Checked before each ping. With no replies at all, the list holds 0, 1, 2 and then 3
            // ids on successive checks, so the fourth check, about four seconds in, triggers
            // recovery.
            if (synchronized(chartPingIdList) { chartPingIdList.size > CHART_PING_ERROR_LIMIT || chartLoadingCount > CHART_LOADING_COUNT_LIMIT }) {
                // Runs on the main thread because it calls WebView methods.
                launch(Dispatchers.Main) {
                    val countSnapshot = chartLoadingCount
                    val uuidListSizeSnapshot = chartPingIdList.size
                    PrexLog.w(
                        "WebView",
                        "Chart is not responding to ping. Id size = $uuidListSizeSnapshot / Loading count = $countSnapshot"
                    )
                    // The loading-timeout report includes the background-recovery flag, and the
                    // flag is cleared once it has been reported.
                    if (chartLoadingCount > CHART_LOADING_COUNT_LIMIT) {
                        val eventProperties = mapOf(
                            "symbol" to url.extractSymbolFromChartUrl(),
                            "url" to url,
                            "from_background" to isChartRecoveredFromBackgroundDummyEnd,
                            "error_category" to "network_error",
                            "error_message" to "chart_loading_timeout",
                            "domain" to "trade",
                            "page_name" to "order_form",
                            "log_version" to 1
                        )
                        PrexLog.e(
                            "chart_not_loaded",
                            attributes = eventProperties,
                        )
                        isChartRecoveredFromBackgroundDummyEnd = false
                    }
                    // Both conditions can hold together, in which case both events are logged.
                    if (chartPingIdList.size > CHART_PING_ERROR_LIMIT) {
                        val eventProperties = mapOf(
                            "symbol" to url.extractSymbolFromChartUrl(),
                            "url" to url,
                            "domain" to "trade",
                            "page_name" to "order_form",
                            "log_version" to 1
                        )

                        PrexLog.w(
                            "chart_not_responding",
                            attributes = eventProperties,
                        )

                    }
                    resetChartError()
                    // Clears disk files as well as memory before reloading.
                    clearCache(true)
                    reload()
                }
                // The loop ends here, and no further pings are sent until `sendChartPing` is
                // called again.
                return@launch
            }
            val requestId = UUID.randomUUID().toString()
            // The id is recorded before the ping is sent, so a fast pong can still find it.
            synchronized(chartPingIdList) { chartPingIdList.add(requestId) }

            val pingMsg = WebViewMessage(
                "ping",
                mapOf("id" to JsonPrimitive(requestId)),
            )
            val json = gson.toJson(pingMsg)
            launch(PrexDispatchers.main) { // 전송은 Main
                // Hands the ping to the page's `WebviewReceiver.onMessage` with the JSON inside a
                // single-quoted string.
                evaluateJavascript("javascript:WebviewReceiver.onMessage('$json');", null)
            }
            delay(1_000L)
        }
    }
}

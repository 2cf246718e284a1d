package com.fenrolix.android.prex.presentations.ui.component.webview

import android.webkit.WebView
import com.google.gson.JsonPrimitive
import com.fenrolix.android.domain.data.config.localWebViewAppInfo
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.common.extractSymbolFromChartUrl
import com.fenrolix.util.PrexLog
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val CHART_PING_ERROR_LIMIT = 2
private const val CHART_LOADING_COUNT_LIMIT = 9
private var sendChartPingJob: Job? = null
internal var chartLoadingCount = 0
internal val chartPingIdList = mutableListOf<String>()            // 핑 보낸 id들

fun WebView.sendAppInfo() {
    localWebViewAppInfo?.let { info ->
        val jsonInfo = gson.toJson(info)

        // Defines window.getAppInfo on the page; nothing is sent while localWebViewAppInfo is
        // null.
        val script = "window.getAppInfo = function () { return $jsonInfo };"
        evaluateJavascript(script) { result ->
            PrexLog.d("WebView", "SetAppInfo script $script result = $result")
        }
    }
}

internal fun resetChartError() {
    chartPingIdList.clear()
    chartLoadingCount = 0
}

fun WebView.sendChartPing(url: String, scope: CoroutineScope) {
    // Counters and job are file-level and shared, so only one ping loop may run; the previous one
    // is stopped first.
    sendChartPingJob?.cancel()
    resetChartError()
    // Dummy-symbol charts get no ping loop, but the old loop is still cancelled and the counters
    // cleared first.
    if (url.lowercase().contains("symbol=dummy")) {
        return
    }
    sendChartPingJob = scope.launch(PrexDispatchers.default) {
        // 초기 1초 대기
        delay(1_000L)
        while (true) {
            // Limits are exclusive: this fires at 3 pending ping ids or a loading count of 10.
            if (chartPingIdList.size > CHART_PING_ERROR_LIMIT || chartLoadingCount > CHART_LOADING_COUNT_LIMIT) {
                // WebView calls must run on Main; the counters are read again there, not captured
                // from this loop.
                launch(Dispatchers.Main) {
                    val countSnapshot = chartLoadingCount
                    val uuidListSizeSnapshot = chartPingIdList.size
                    PrexLog.w(
                        "WebView",
                        "Chart is not responding to ping. Id size = $uuidListSizeSnapshot / Loading count = $countSnapshot"
                    )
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
                            eventProperties = eventProperties,
                        )
                        isChartRecoveredFromBackgroundDummyEnd = false
                    }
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
                            eventProperties = eventProperties,
                        )

                    }
                    // Clear counters before reloading so the reloaded page starts at zero.
                    resetChartError()
                    clearCache(true)
                    reload()
                }
                // The loop ends here; pinging only restarts on a new sendChartPing call.
                return@launch
            }
            // Each ping gets a fresh id, recorded before it is sent.
            val requestId = UUID.randomUUID().toString()
            chartPingIdList.add(requestId)

            val pingMsg = WebViewMessage(
                "ping",
                mapOf("id" to JsonPrimitive(requestId)),
            )
            val json = gson.toJson(pingMsg)
            launch(PrexDispatchers.main) { // 전송은 Main
                evaluateJavascript("javascript:WebviewReceiver.onMessage('$json');", null)
            }
            // One ping per second after the first 1-second wait, so about 3 ids pile up if none
            // are removed.
            delay(1_000L)
        }
    }
}

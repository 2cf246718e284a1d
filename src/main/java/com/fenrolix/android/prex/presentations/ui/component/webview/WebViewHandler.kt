package com.fenrolix.android.prex.presentations.ui.component.webview

import android.webkit.JavascriptInterface
import com.google.gson.JsonObject
import com.fenrolix.android.entities.common.utils.isNotNullOrBlank
import com.fenrolix.android.entities.navigation.RoutingType
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.util.PrexLog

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
     * JavaScript calls this on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    fun postMessage(message: String) {
        // Malformed JSON, or a param that is not a primitive when read with asString, is caught
        // and logged, and the message is dropped.
        try {
            /**
             * An example of the message being sent :
             *          message = "{"action":"info","webFeature":"webview","params":{"message":"home_feed_data_loaded"}}"
             */
            val json = gson.fromJson(message, WebViewMessage::class.java)
            // Pong replies are left out of the debug log.
            if (json.action != WebViewMessageAction.Pong.value) {
                PrexLog.d("WebView", "Received javascript msg : $message")
            }
            when {
                // chart ping
                json.action == WebViewMessageAction.Pong.value -> {
                    val state = json.params?.get("status")?.asString
                    // Counts consecutive "loading" pongs, and any other or missing status resets
                    // the count to 0.
                    chartLoadingCount = if (state == "loading") {
                        chartLoadingCount.plus(1)
                    } else {
                        0
                    }
                    // One matching id clears every pending ping id, not just that one.
                    if (chartPingIdList.contains(json.params?.get("id")?.asString)) {
                        chartPingIdList.clear()
                    }
                    return
                }

                WebViewMessageAction.Info.value == json.action -> {
                    // Lowercased, so "Chart_Data_Loaded" also matches. Other info messages do
                    // nothing.
                    val infoMessage = json.params?.get("message")?.asString?.lowercase()
                    if (infoMessage == "chart_data_loaded") {
                        onChartDataLoaded()
                        return
                    }
                }

                WebViewMessageAction.Link.value == json.action -> {
                    val page = json.params?.get("page")?.asString
                    if (page != null) {
                        // Data that is missing or not a JSON object becomes an empty object.
                        val data = json.params?.get("data") as? JsonObject ?: JsonObject()
                        // When no link action is set, the message is dropped without a log.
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
                    // Missing or blank share text is ignored.
                    if (shareText.isNotNullOrBlank()) {
                        webViewExternalAction?.let { action ->
                            action.onShare(shareText)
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

/*
 * Keeps WebViews and chart-load-finished callbacks in LocalWebViewMap and
 * LocalChartDataLoadedCallBackMap, keyed by a webview key and shared through this singleton
 * object. Callers cache a WebView under a key, fetch it back with getWebView, and drop it with
 * remove, which also destroys it. setChartWebViewDummy walks every cached WebView and points each
 * one showing a real chart URL at a dummy chart URL chosen by its key.
 */
package com.fenrolix.android.prex.presentations.ui.component.webview

import android.webkit.WebView
import com.fenrolix.android.kotlinUtils.extension.orFalse
import com.fenrolix.core.data.config.dummyChartUrl
import com.fenrolix.core.data.config.dummyFullChartUrl
import com.fenrolix.core.data.config.isChartDummyUrl
import com.fenrolix.core.data.config.isChartUrl
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.util.PrexLog

object PrexWebViewChartManager {
    /**
     * Registering again under the same key replaces the earlier callback.
     */
    fun setChartDataLoadFinishedCallback(
        webViewKey: String,
        onChartDataLoadFinished: () -> Unit,
    ) {
        LocalChartDataLoadedCallBackMap.run {
            put(
                webViewKey,
                onChartDataLoadFinished,
            )
        }
    }

    /**
     * Unlike remove, this does not destroy a WebView already stored under the same key.
     */
    fun setWebViewCache(webViewKey: String, webview: WebView) {
        LocalWebViewMap.put(webViewKey, webview)

    }

    /**
     * Destroys the WebView only if one was stored under the key; an unknown key does nothing.
     */
    fun remove(webViewKey: String) {
        LocalWebViewMap.remove(webViewKey)
            ?.destroy()
    }

    /**
     * Returns null when nothing is cached under the key.
     */
    fun getWebView(webViewKey: String): WebView? {
        return LocalWebViewMap[webViewKey]
    }

    /**
     * Suspends because building the dummy URL reads the remote chart URL. WebViews already on a
     * dummy URL are skipped, so calling this again does not reload them.
     */
    suspend fun setChartWebViewDummy(
        deviceHelper: DeviceHelper,
        remoteConfigRepository: RemoteConfigRepository,
    ) {
        LocalWebViewMap.run {
            forEach { (key, webView) ->
                if (webView.url?.isChartUrl().orFalse() && !webView.url?.isChartDummyUrl().orFalse()) {
                    // The "-bridge" check keeps the dummy on the same bridge variant as the page
                    // it replaces.
                    val url =
                        getDummyUrl(key, deviceHelper, remoteConfigRepository, webView.url?.contains("-bridge") ?: false)
                    PrexLog.i(
                        "WebView",
                        "Chart is set to dummy. Url = $url",
                    )
                    webView.loadUrl(url)
                }
            }
        }
    }

    /**
     * The key chooses the builder: "Chart" uses dummyChartUrl and "FullChart" uses
     * dummyFullChartUrl. Both get the endpoint, network type, remote full chart URL and bridge
     * flag. Any other key yields an empty string.
     */
    private suspend fun getDummyUrl(
        webViewKey: String,
        deviceHelper: DeviceHelper,
        remoteConfigRepository: RemoteConfigRepository,
        isBridge: Boolean,
    ): String {
        return when (webViewKey) {
            "Chart" -> {
                deviceHelper.apiEndpoint.dummyChartUrl(
                    deviceHelper.networkType,
                    remoteConfigRepository.chartFullUrl(),
                    isBridge,
                )
            }

            "FullChart" -> {
                deviceHelper.apiEndpoint.dummyFullChartUrl(
                    deviceHelper.networkType,
                    remoteConfigRepository.chartFullUrl(),
                    isBridge,
                )
            }

            else -> {
                ""
            }
        }
    }
}

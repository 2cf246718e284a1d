/*
 * Extends the accompanist client so that page events reach caller lambdas, each reduced to a plain
 * url or status code. Navigation is split three ways: allowed http(s) urls load in place, are
 * loaded by the view itself when customLoadPage is set, or go to onIntercept. The constructor
 * fixes all callbacks and options, and onRetry, onClose and passkeyListener stay public for
 * outside callers.
 */
package com.fenrolix.android.prex.presentations.ui.component.webview

import android.graphics.Bitmap
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebViewClient
import com.fenrolix.android.prex.presentations.ui.component.webview.passkey.PasskeyWebListener

/**
 * Web view client built by rememberWebViewClient: reports page starts, finishes, main-frame
 * errors and url changes, and hands urls outside the allowed hosts to onIntercept.
 */
class PrexWebViewClient(
    private val shouldClearHistory: Boolean,
    private val onPageStarted: (WebView, String) -> Unit,
    private val onPageFinished: (WebView, String) -> Unit,
    private val onReceivedError: (WebResourceError) -> Unit,
    val onRetry: () -> Unit,
    val onClose: () -> Unit,
    private val onUrlChanged: ((String) -> Unit)?,
    private val onIntercept: (String) -> Unit,
    private val customLoadPage: Boolean,
    private val onDownload: (String) -> Unit,
    private val allowedHosts: List<String>,
    val passkeyListener: PasskeyWebListener,
    private val onRenderProcessGone: (WebView, RenderProcessGoneDetail) -> Boolean,
    private val onReceivedHttpError: ((Int) -> Unit)? = null,
) : AccompanistWebViewClient() {

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // The download listener is set again at each page start, and only the download url reaches
        // onDownload.
        view.setDownloadListener { downloadUrl, _, _, _, _ -> onDownload(downloadUrl) }
        // A null url is reported as an empty string.
        onPageStarted(view, url.orEmpty())
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // When enabled, history is cleared after each finished page, so back navigation cannot
        // return to earlier pages.
        if (shouldClearHistory) {
            view.clearHistory()
        }
        onPageFinished(view, url.orEmpty())
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Only a failed main page counts; failed sub-resources leave the page shown.
        if (request?.isForMainFrame == true && error != null) {
            onReceivedError(error)
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        // Like onReceivedError, only the main page's status counts.
        if (request?.isForMainFrame == true && errorResponse != null) {
            // Without a callback, the status code is ignored.
            onReceivedHttpError?.invoke(errorResponse.statusCode)
        }
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // Reloads are reported too, because isReload is not checked. A null url is skipped.
        if (url != null) {
            onUrlChanged?.invoke(url)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request lets the web view load normally.
        val url = request?.url ?: return false
        val isWeb = url.scheme == "http" || url.scheme == "https"
        // An empty host list allows every web host.
        if (isWeb && (allowedHosts.isEmpty() || allowedHosts.any { url.host?.let { h -> h == it || h.endsWith(".$it") } == true })) {
            // With customLoadPage set, the view loads the url itself, and true stops the default
            // load.
            if (customLoadPage) {
                view?.loadUrl(url.toString())
                return true
            }
            // false lets the web view load the allowed url itself.
            return false
        }
        // Non-http(s) schemes and disallowed hosts go to onIntercept, and true keeps the web view
        // from loading them.
        onIntercept(url.toString())
        return true
    }

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        // The caller's result is returned as is, and it decides whether the app keeps running
        // after the render process is lost.
        return onRenderProcessGone.invoke(view, detail)
    }
}

/*
 * Connects browser-side WebView events to app callbacks: camera permission requests from pages,
 * file chooser requests and console messages. A page gets camera access only if the app already
 * holds the Android CAMERA permission or the user grants it through permissionHelper. When a
 * rationale should be shown, the page is denied at once. A file chooser request becomes an intent
 * plus the page's result callback, handed out through onShowFileChooser, and the chosen files come
 * back through handleSelectedFiles. Console text is scanned for known error phrases, and each
 * match raises its own callback.
 */
package com.fenrolix.android.prex.presentations.ui.component.webview

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.google.accompanist.web.AccompanistWebChromeClient
import com.fenrolix.android.kotlinUtils.extension.orFalse
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.DeviceModel
import com.fenrolix.core.helpers.PermissionHelper
import com.fenrolix.util.PrexLog
import com.fenrolix.wrapper.WebViewFileChooseResultWrapper

/**
 * Each nullable callback is optional; a null one turns its event into a no-op through the ?.invoke
 * calls.
 */
class PrexWebChromeClient(
    private val context: Context,
    private val permissionHelper: PermissionHelper,
    private val deviceHelper: DeviceHelper,
    private val webViewErrorHandler: ((PrexWebViewError) -> Unit)?,
    private val onChartDataLoadFinished: () -> Unit,
    private val onCorsPolicyError: (() -> Unit)?,
    private val onChunkError: (() -> Unit)?,
    private val onRequestThrottledError: (() -> Unit)?,
    private val onShowFileChooser: ((WebViewFileChooseResultWrapper) -> Unit)?,
) : AccompanistWebChromeClient() {
        /**
         * The branches are tried in order: permission already held, then rationale, then a runtime
         * request. Every path that reaches the page's request ends in grant or deny. A null
         * request is ignored in each branch, but the runtime prompt can still be shown.
         */
        override fun onPermissionRequest(request: PermissionRequest?) {
            when {
                ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED -> {
                    // Grants only the video-capture part of what the page asked for, or denies if
                    // it asked for none.
                    request?.grantVideoCapture()
                    PrexLog.d(
                        "WebView",
                        "showToast ${deviceHelper.deviceModel}",
                    )
                    // On a Fold2 model the camera preview error is reported after the grant, and
                    // the grant itself stays in place.
                    if (deviceHelper.deviceModel == DeviceModel.Fold2) {
                        webViewErrorHandler?.invoke(
                            PrexWebViewError.WebViewCameraPreviewError,
                        )
                    }
                }

                // If Android says a rationale is due, the page is denied without prompting the
                // user.
                permissionHelper.shouldShowRequestPermissionRationale(
                    Manifest.permission.CAMERA,
                ) -> {
                    request?.deny()
                }

                else -> {
                    // The result map is keyed by permission name, so CAMERA is looked up directly.
                    permissionHelper.requestPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                    ) { permissions ->
                        // A missing result or a refusal denies the request
                        when (permissions[Manifest.permission.CAMERA]) {
                            true -> request?.grantVideoCapture()
                            false -> request?.deny()
                            null -> request?.deny()
                        }
                    }
                }
            }
        }

        /**
         * Filters the requested resources down to RESOURCE_VIDEO_CAPTURE. For example, video plus
         * audio grants video only, and audio alone is denied.
         */
        private fun PermissionRequest.grantVideoCapture() {
            val videoResources =
                resources.filter { it == PermissionRequest.RESOURCE_VIDEO_CAPTURE }.toTypedArray()
            if (videoResources.isEmpty()) {
                deny()
            } else {
                grant(videoResources)
            }
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?,
        ): Boolean {
            // With no callback there is nothing to answer, so false tells the WebView the chooser
            // was not handled.
            if (filePathCallback == null) return false
            fileChooserParams?.apply {
                val intent = this.createIntent()

                // Multiple-selection mode is carried into the intent as EXTRA_ALLOW_MULTIPLE so
                // the picker allows more than one file.
                if (this.mode ==
                    WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
                ) {
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                }
                // The receiver gets the intent together with the page's callback and is expected
                // to answer that callback later, for example through handleSelectedFiles.
                onShowFileChooser?.invoke(
                    WebViewFileChooseResultWrapper(
                        intent = intent,
                        callback = filePathCallback,
                        fileChooserParams = this,
                    ),
                )
            }

            return true
        }

        /**
         * Completes a pending file chooser. An empty selection passes null rather than an empty
         * array, and the WebView treats null as a cancelled choice.
         */
        fun handleSelectedFiles(
            uris: Array<Uri>,
            callback: ValueCallback<Array<Uri>>?,
        ) {
            if (uris.isEmpty()) {
                callback?.onReceiveValue(null)
            } else {
                callback?.onReceiveValue(uris)
            }
        }

        /**
         * The checks are independent substring tests, so a single message can fire several
         * callbacks. The message is logged before any check.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            val message = consoleMessage?.message()
            PrexLog.d("WebView", "Console msg : $message")
            // CORS policy error
            val isCorsPolicyError = message?.contains("blocked by CORS policy")
            if (isCorsPolicyError.orFalse()) {
                onCorsPolicyError?.invoke()
            }
            // Chunk Error
            val isChunkError = message?.contains("ChunkLoadError")
            // "Failed to load resource" matches any failed resource load, not only chunk files,
            // and still fires onChunkError.
            val isResourceLoadFail = message?.contains("Failed to load resource")
            if (isChunkError.orFalse() || isResourceLoadFail.orFalse()) {
                onChunkError?.invoke()
            }
            // Request Throttled Error
            val isReqThrottled =
                message?.contains("Some resource load requests were throttled while the tab was in background")
            if (isReqThrottled.orFalse()) {
                onRequestThrottledError?.invoke()
            }

            // The default handling still runs after the checks, so they only add callbacks on top
            // of it.
            return super.onConsoleMessage(consoleMessage)
        }
    }

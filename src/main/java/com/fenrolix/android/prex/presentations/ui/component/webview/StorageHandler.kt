/*
 * Passes chart storage requests from WebView JavaScript to three Kotlin callbacks. postMessage
 * parses the JSON text into a StorageMessage and matches its action string against
 * StorageMessageAction values. Only get-item returns a value to the page. Set, remove, unknown
 * actions and parse failures all return null.
 */
package com.fenrolix.android.prex.presentations.ui.component.webview

import android.webkit.JavascriptInterface
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.util.PrexLog

class StorageHandler(
    private val onChartStorageGetItem: (String) -> String?,
    private val onChartStorageSetItem: (String, String?) -> Unit,
    private val onChartStorageRemoveItem: (String) -> Unit,
) {
    /**
     * Methods with this annotation are callable from page script and run on a WebView background
     * thread, not the main thread.
     */
    @JavascriptInterface
    fun postMessage(message: String?): String? {
        try {
            // For a null or empty message, fromJson returns null, so data.action throws and the
            // catch handles it.
            val data = gson.fromJson(message, StorageMessage::class.java)
            PrexLog.d("WebView","Received javascript msg : $message")
            when (data.action) {
                StorageMessageAction.GetItem.value -> {
                    return onChartStorageGetItem(data.key)
                }

                StorageMessageAction.SetItem.value -> {
                    onChartStorageSetItem(data.key, data.value)
                    return null
                }

                StorageMessageAction.RemoveItem.value -> {
                    onChartStorageRemoveItem(data.key)
                    return null
                }

                else -> {}
            }
        } catch (error: Exception) {
            PrexLog.i("WebView","Received msg parsing error + $error , message = $message")
        }
        return null
    }
}

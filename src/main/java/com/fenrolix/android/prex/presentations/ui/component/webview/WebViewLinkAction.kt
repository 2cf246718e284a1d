package com.fenrolix.android.prex.presentations.ui.component.webview

import com.google.gson.JsonObject

/**
 * Receives a link url together with its JSON data object.
 */
interface WebViewLinkAction {
    fun onLink(
        url: String,
        data: JsonObject,

    )
}

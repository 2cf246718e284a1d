/*
 * Mutable holder for an optional action name and its JSON parameters keyed by name.
 */
package com.fenrolix.android.prex.presentations.ui.component.webview

import com.google.gson.JsonElement

data class WebViewMessage(
    var action: String? = null,
    var params: Map<String, JsonElement>? = null
)

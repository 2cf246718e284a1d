/*
 * Request shape parsed by gson; the all-default parameters give it a no-arg constructor.
 */
package com.fenrolix.android.prex.presentations.ui.component.webview

data class StorageMessage(
    var action: String = "",
    var key: String = "",
    var value: String? = null,
)

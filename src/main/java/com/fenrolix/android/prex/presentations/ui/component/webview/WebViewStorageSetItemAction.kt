/*
 * StorageAction subtype that carries the key and the value of the item to set.
 */
package com.fenrolix.android.prex.presentations.ui.component.webview

data class WebViewStorageSetItemAction(
    val key: String,
    val value: String,
) : StorageAction()

/*
 * StorageAction subtype that carries only the key of the item to get.
 */
package com.fenrolix.android.prex.presentations.ui.component.webview

data class WebViewStorageGetItemAction(
    val key: String,
) : StorageAction()

/*
 * StorageAction subtype that carries only the key of the item to remove.
 */
package com.fenrolix.android.prex.presentations.ui.component.webview

data class WebViewStorageRemoveItemAction(
    val key: String,
) : StorageAction()

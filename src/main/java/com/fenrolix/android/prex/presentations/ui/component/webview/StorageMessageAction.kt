/*
 * Action strings that StorageHandler matches exactly, case included.
 */
package com.fenrolix.android.prex.presentations.ui.component.webview

enum class StorageMessageAction(val value: String) {
    GetItem("get-item"),
    SetItem("set-item"),
    RemoveItem("remove-item")
}

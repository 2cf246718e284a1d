/*
 * Sealed root under the redux Action type for storage actions.
 */
package com.fenrolix.android.prex.presentations.ui.component.webview

import com.fenrolix.android.kotlinRedux.Action

sealed class StorageAction : Action()

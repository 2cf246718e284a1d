/*
 * Shows a bundled local HTML asset in PrexWebPage, with the JavaScript interface enabled and the
 * error handler turned off.
 */
package com.fenrolix.android.prex.presentations.ui.component.config

import androidx.compose.runtime.Composable
import com.fenrolix.android.prex.presentations.ui.web.PrexWebPage

@Composable
internal fun JsInterfaceTestDialog() {
    val url = "file:///android_asset/js-interface-test.html"
    PrexWebPage(
        url = url,
        showErrorHandler = false,
        enableJsInterface = true,
    )
}

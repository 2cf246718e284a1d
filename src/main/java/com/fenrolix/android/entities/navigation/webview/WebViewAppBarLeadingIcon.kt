/*
 * Serializable leading-icon value whose type and taid are both var and default to None and null.
 */
package com.fenrolix.android.entities.navigation.webview

import java.io.Serializable

data class WebViewAppBarLeadingIcon(
    var type: WebViewAppBarLeadingIconType = WebViewAppBarLeadingIconType.None,
    var taid: String? = null
): Serializable {
    companion object {
        /**
         * Shared instance with type None and no taid.
         */
        val default = WebViewAppBarLeadingIcon(type = WebViewAppBarLeadingIconType.None)
    }
}

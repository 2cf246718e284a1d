/*
 * Lists six actions, each with its string form in value, such as "external-link" for ExternalLink.
 */
package com.fenrolix.android.prex.presentations.ui.component.webview

enum class WebViewMessageAction(val value: String) {
    Pong("pong"),
    Info("info"),
    Link("link"),
    ExternalLink("external-link"),
    Close("close"),
    Share("share"),
    ;
}

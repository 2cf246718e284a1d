/*
 * Global action carrying a URL to open in a browser; emitVersionUpdateLink emits it with the
 * resolved update link.
 */
package com.fenrolix.android.domain.domain.global

data class OpenBrowserAction(
    val url: String
) : GlobalAction()

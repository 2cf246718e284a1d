/*
 * NavigateAction carrying a single url string; no format check happens here.
 */
package com.fenrolix.android.domain.domain.navigation

data class BrowserUrlNavigateAction(
    val url: String,
) : NavigateAction()

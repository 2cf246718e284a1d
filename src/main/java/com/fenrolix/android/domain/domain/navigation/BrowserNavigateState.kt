/*
 * NavigateState carrying a single url string, compared by value as a data class.
 */
package com.fenrolix.android.domain.domain.navigation

data class BrowserNavigateState(
    val url: String,
) : NavigateState()

/*
 * Declares suspending navigation actions: going back, showing a web page with a title and options,
 * or opening a browser with a URL.
 */
package com.fenrolix.core.navigation

interface CommonRouter {
    suspend fun navigateToBack()

    /**
     * title and subtitle default to empty, but isCloseable and isShareable have to be passed every
     * time.
     */
    suspend fun navigateToWeb(
        url: String,
        title: String = "",
        isCloseable: Boolean,
        isShareable: Boolean,
        subtitle: String = "",
    )

    suspend fun navigateToWebWithCommonUI(
        url: String,
        title: String = "",
    )
    suspend fun openBrowser(url: String)
}

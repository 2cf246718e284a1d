package com.fenrolix.android.domain.navigation

import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.data.config.webEndpoint
import com.fenrolix.core.navigation.type.NavigationParamKey

/**
 * Maps a deep link subPath to WebView navigation params on the web endpoint.
 */
fun getUserAccountParamsFromSubPath(endpoint: PrexApiEndpoint, subPath: String): Map<String, Any> {
    // subPath is appended after one slash without encoding, so a leading slash in subPath gives a
    // double slash.
    val url = "${endpoint.webEndpoint()}/$subPath"
    // Hides the control bar but keeps the top app bar.
    return mapOf(
        NavigationParamKey.Url.key to url,
        NavigationParamKey.ShowControlBar.key to false,
        NavigationParamKey.ShowTopAppBar.key to true
    )
}

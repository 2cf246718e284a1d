package com.fenrolix.android.domain.navigation

import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.data.config.webEndpoint
import com.fenrolix.core.navigation.type.NavigationParamKey

/**
 * Maps a deep link subPath to WebView navigation params on the web endpoint.
 */
fun getUserStatusParamsFromSubPath(endpoint: PrexApiEndpoint, subPath: String): Map<String, Any> {
    // subPath is joined as is, so any query or fragment it carries stays in the URL.
    val url = "${endpoint.webEndpoint()}/$subPath"
    // Same flags as the account params: control bar hidden, top app bar shown.
    return mapOf(
        NavigationParamKey.Url.key to url,
        NavigationParamKey.ShowControlBar.key to false,
        NavigationParamKey.ShowTopAppBar.key to true
    )
}

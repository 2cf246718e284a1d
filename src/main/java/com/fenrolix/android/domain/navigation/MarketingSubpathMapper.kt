/*
 * Builds web-page navigation params for a marketing subpath by joining it to the endpoint's web
 * address with a slash, hiding the control bar and showing the top app bar.
 */
package com.fenrolix.android.domain.navigation

import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.data.config.webEndpoint
import com.fenrolix.core.navigation.type.NavigationParamKey

fun getMarketingParamsFromSubPath(apiEndpoint: PrexApiEndpoint, subPath: String): Map<String, Any> {
    val url = apiEndpoint.webEndpoint() + "/$subPath"
    return mapOf(
        NavigationParamKey.Url.key to url,
        NavigationParamKey.ShowControlBar.key to false,
        NavigationParamKey.ShowTopAppBar.key to true
    )
}

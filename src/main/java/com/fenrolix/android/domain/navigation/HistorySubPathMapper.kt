/*
 * Builds navigation params for a history web page: the URL is the endpoint's history address for
 * the given history type, and the common web view UI flag is always on.
 */
package com.fenrolix.android.domain.navigation

import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.data.config.historyWebEndpoint
import com.fenrolix.core.domain.my.MyPageHistoryType
import com.fenrolix.core.navigation.type.NavigationParamKey

fun getHistorySubPathMapper(
    historyType: MyPageHistoryType,
    apiEndpoint: PrexApiEndpoint
): Map<String, Any> {
    return mapOf(
        NavigationParamKey.Url.key to apiEndpoint.historyWebEndpoint(historyType),
        NavigationParamKey.UseCommonWebViewUI.key to true
    )
}

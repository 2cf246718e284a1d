/*
 * Supplies ready-made string-keyed parameter maps that open specific web pages, with URLs built
 * from the DeviceHelper's API endpoint. Each property is a getter, so every read builds a new map
 * and reads apiEndpoint again. Because the keys are the enum's strings, toNavigationParams can
 * turn these maps into typed keys.
 */
package com.fenrolix.core.navigation.type

import com.fenrolix.android.entities.navigation.webview.WebViewAppBarActionIcon
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarActionIconType
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarLeadingIcon
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarLeadingIconType
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.core.data.config.trade3mToEarn
import com.fenrolix.core.data.config.tradeToEarn
import com.fenrolix.core.data.config.userPoints
import com.fenrolix.core.helpers.DeviceHelper

class NavigationParamKeySetProvider(
    private val deviceHelper: DeviceHelper,
) {
    /**
     * Same entries as NavigationParamKey.userPointsWebViewParamKeys: the icons are passed as JSON
     * strings, and %0A in the share message is a percent-encoded line break before the link.
     */
    val userPointsWebViewParamKeys: Map<String, Any>
        get() = mapOf(
            NavigationParamKey.Url.key to deviceHelper.apiEndpoint.userPoints(),
            NavigationParamKey.ShowControlBar.key to false,
            NavigationParamKey.ShowTopAppBar.key to true,
            NavigationParamKey.LeadingIcon.key to gson.toJson(
                WebViewAppBarLeadingIcon(WebViewAppBarLeadingIconType.Close),
            ),
            NavigationParamKey.ActionIcons.key to gson.toJson(
                listOf(WebViewAppBarActionIcon(WebViewAppBarActionIconType.Share)),
            ),
            NavigationParamKey.ShareMessage.key to "Join Examplex’s Spark Rewards on your USDT balance and trades%0A${deviceHelper.apiEndpoint.userPoints("")}",
        )
    /**
     * Unlike the user points map, both trade pages hide the top app bar and show an overlay close
     * icon instead, with no icon or share entries.
     */
    val tradeToEarnWebViewParamKeys: Map<String, Any>
        get() = mapOf(
            NavigationParamKey.Url.key to deviceHelper.apiEndpoint.tradeToEarn(),
            NavigationParamKey.ShowControlBar.key to false,
            NavigationParamKey.ShowTopAppBar.key to false,
            NavigationParamKey.ShowOverlayCloseIcon.key to true,
        )
    /**
     * Differs from the map above only in the URL builder used.
     */
    val trade3mToEarnWebViewParamKeys: Map<String, Any>
        get() = mapOf(
            NavigationParamKey.Url.key to deviceHelper.apiEndpoint.trade3mToEarn(),
            NavigationParamKey.ShowControlBar.key to false,
            NavigationParamKey.ShowTopAppBar.key to false,
            NavigationParamKey.ShowOverlayCloseIcon.key to true,
        )
}

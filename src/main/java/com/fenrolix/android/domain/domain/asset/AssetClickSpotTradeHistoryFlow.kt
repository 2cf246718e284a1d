/*
 * Opens spot trade history by building the SPOT_TRADE history web address from the device's API
 * endpoint and emitting navigation to the web page, without sending any analytics event. The page
 * is set up with a top app bar, no control bar, a title taken from the history type and a back
 * leading icon. The error handler does nothing.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarLeadingIcon
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarLeadingIconType
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.core.data.config.historyWebEndpoint
import com.fenrolix.core.domain.my.MyPageHistoryType
import com.fenrolix.core.domain.my.webViewTitle
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<PageNavigateAction>.assetClickSpotTradeHistoryFlow(
    processor: AssetActionProcessor,
) {
    val url = processor.deviceHelper.apiEndpoint.historyWebEndpoint(
        type = MyPageHistoryType.SPOT_TRADE
    )
    emit(
        PageNavigateAction(
            page = Page.WebPage,
            param = mapOf(
                NavigationParamKey.Url.key to url,
                NavigationParamKey.ShowControlBar.key to false,
                NavigationParamKey.ShowTopAppBar.key to true,
                NavigationParamKey.Title.key to MyPageHistoryType.SPOT_TRADE.webViewTitle(),
                NavigationParamKey.LeadingIcon.key to gson.toJson(WebViewAppBarLeadingIcon(
                    type = WebViewAppBarLeadingIconType.Back
                )),
            )
        )
    )
}

internal suspend inline fun FlowCollector<PageNavigateAction>.handleAssetClickSpotTradeHistoryError(
    e: Throwable
) {
    // NOOP
}

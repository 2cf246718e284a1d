/*
 * Handles the asset tab's position history click: it logs an analytics event, builds the history
 * web address for the PSWAP_POSITION type from the device's current API endpoint, and emits
 * navigation to the generic web page with that address. The error handler does nothing.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.core.data.config.historyWebEndpoint
import com.fenrolix.core.domain.my.MyPageHistoryType
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<PageNavigateAction>.assetClickPositionHistoryFlow(
    processor: AssetActionProcessor,
) {
    processor.analyticsHelper.sendEvent(AnalyticsEvent.AssetTabPositionHistoryClick)

    // The address follows the current API endpoint, so it is rebuilt on every click.
    val url = processor.deviceHelper.apiEndpoint.historyWebEndpoint(
        type = MyPageHistoryType.PSWAP_POSITION
    )
    emit(
        PageNavigateAction(
            page = Page.WebPage,
            param = mapOf(
                NavigationParamKey.Url.key to url,
                NavigationParamKey.UseCommonWebViewUI.key to true,
            )
        )
    )
}

internal suspend inline fun FlowCollector<PageNavigateAction>.handleAssetClickPositionHistoryError(
    e: Throwable
) {
    // NOOP
}

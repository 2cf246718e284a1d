/*
 * Handles the deposit history tap on the assets tab. It sends an analytics event, then emits a
 * PageNavigateAction that opens the deposit history URL on the web page screen with the common web
 * view UI. The URL is built from deviceHelper.apiEndpoint, so it follows whichever endpoint the
 * processor's device helper reports.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.core.data.config.depositHistory
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

context(assetActionProcessor: AssetActionProcessor)
suspend fun assetClickDepositHistory(
    collector: FlowCollector<PageNavigateAction>
) = with (assetActionProcessor) {
    analyticsHelper.sendEvent(
        event = AnalyticsEvent.DepositHistoryClick,
        params = mapOf(
            AnalyticsEventParam.EventLocation to "assets_tab",
            AnalyticsEventParam.Currency to null,
        )
    )
    collector.emit(
        PageNavigateAction(
            Page.WebPage,
            mapOf(
                NavigationParamKey.Url.key to deviceHelper.apiEndpoint.depositHistory(),
                NavigationParamKey.UseCommonWebViewUI.key to true,
            )
        )
    )
}

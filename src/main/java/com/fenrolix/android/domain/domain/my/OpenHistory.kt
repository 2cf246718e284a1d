/*
 * Opens a history type in the common web view. It builds the URL from the device's API endpoint
 * and the history type, logs the option click, and then emits a web page navigation action
 * carrying that URL.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.toQueryParamString
import com.fenrolix.core.data.config.historyWebEndpoint
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitOpenHistory(
    processor: MyPageActionProcessor,
    action: MyPageOpenHistoryAction
) {
    // When queryParams is null the bare endpoint is used. Otherwise the output of
    // toQueryParamString is appended directly, with no separator added here.
    val url = processor.deviceHelper.apiEndpoint.historyWebEndpoint(action.historyType).let { endpoint ->
        action.queryParams?.let { endpoint + it.toQueryParamString() } ?: endpoint
    }
    processor.analyticsHelper.sendEvent(
        event = AnalyticsEvent.SettingsHistoryOptionsClick,
        params = mapOf(AnalyticsEventParam.HistoryType to action.historyType.analyticsType())
    )
    emit(
        PageNavigateAction(
            page = Page.WebPage,
            param = mapOf(
                NavigationParamKey.Url.key to url,
                NavigationParamKey.UseCommonWebViewUI.key to true
            )
        )
    )
}

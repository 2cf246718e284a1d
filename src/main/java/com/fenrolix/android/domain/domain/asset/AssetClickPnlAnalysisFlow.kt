/*
 * Handles a PnL analysis click on the asset screen by sending an analytics event with the
 * unrealized PnL, its percentage and the source route, then emitting navigation to the PnL history
 * page. HTTP errors from this path are swallowed, and the wrapper flow sends every upstream action
 * through an AssetClickPnlAnalysisFilter.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.navigation.Page
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

internal suspend inline fun FlowCollector<Action>.assetClickPnlAnalysisFlow(
    processor: AssetActionProcessor,
    pnlAction: AssetClickPnlAnalysisAction,
) {
    // The event is sent before the emit, so the click is logged before navigation is requested.
    processor.analyticsHelper.sendEvent(
        AnalyticsEvent.PnlAnalysisClick, mapOf(
            AnalyticsEventParam.UnRealizedPnL to pnlAction.unrealizedPnl,
            AnalyticsEventParam.UnRealizedPnLPercentage to pnlAction.unrealizedPnlPercent,
            AnalyticsEventParam.FromRoute to pnlAction.from,
        )
    )

    emit(
        PageNavigateAction(
            page = Page.PnLHistoryPage
        )
    )
}

internal suspend inline fun FlowCollector<Action>.handleAssetClickPnlAnalysisError(
    e: HttpResponseException
) {
    // NOOP
}

internal class AssetClickPnlAnalysisFlow(private val flow: Flow<Action>) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        // Each collection collects the wrapped flow once, handing every value to a filter built
        // around the downstream collector.
        flow.collect(AssetClickPnlAnalysisFilter(collector))
    }
}

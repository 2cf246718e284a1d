/*
 * Logs the funding-fee learn-more tap and emits an action that opens the explainer URL from remote
 * config in a browser.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitFundingFeeInformation(processor: GlobalActionProcessor) {

    // Sent first, so the tap is recorded even if the URL lookup throws.
    processor.analyticsHelper.sendEvent(AnalyticsEvent.LearnMoreAboutFundingFeeClick)

    val url = processor.remoteConfigRepository.zendeskFundingFeeExplainedUrl()

    emit(
        OpenBrowserAction(
            url = url,
        )
    )
}

/*
 * Sends the asset page view event first. It then reads the referral link entry point flag from
 * remote config and emits it inside AssetLaunchedSuccessAction.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun AssetActionProcessor.assetLaunchedFlow(collector: FlowCollector<Action>) {
    analyticsHelper.sendEvent(
        AnalyticsEvent.AssetPageView
    )
    val action = AssetLaunchedSuccessAction(
        referralLinkEntryPointEnable = remoteConfigRepository.referralLinkEntryPointEnable()
    )

    collector.emit(action)
}

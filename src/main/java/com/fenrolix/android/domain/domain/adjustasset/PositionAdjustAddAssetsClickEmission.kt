/*
 * Handles the position-adjust Add Assets click by sending an analytics event through the
 * processor's helper, then emitting a deposit-button action that carries the click's deposit and
 * KYC flags.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.android.domain.domain.asset.AssetClickDepositButtonAction
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emit the analytics + deposit-page navigation pair for the position-adjust
 * Add Assets button.
 */
internal suspend fun FlowCollector<Action>.emitPositionAdjustAddAssetsClick(
    processor: AdjustAssetActionProcessor,
    action: PositionAdjustAddAssetsClickAction,
) {
    // Sent before the emit, so the event is recorded even if the emit suspends or throws.
    processor.analyticsHelper.sendEvent(AnalyticsEvent.PositionAdjustAddAssetsClick)
    // The three flags are copied one-to-one, and the code that receives
    // AssetClickDepositButtonAction decides what they mean.
    emit(
        AssetClickDepositButtonAction(
            isDepositBlocked = action.isDepositBlocked,
            isBeforeKyc = action.isBeforeKyc,
            isKycResubmissionRequired = action.isKycResubmissionRequired,
        ),
    )
}

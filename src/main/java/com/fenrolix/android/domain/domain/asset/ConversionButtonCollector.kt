/*
 * Handles the convert button. It sends an analytics event, then runs the shared conversion block
 * check. When the check allows it, ConversionFormNavigation emits the page change, and any action
 * the check dispatches goes through ConversionButtonDispatcher to the processor's dispatcher.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.analytics.AnalyticsEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ConversionButtonCollector (
    private val processor: AssetActionProcessor,
    private val action: AssetClickConversionButtonAction,
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        processor.apply {
            analyticsHelper.sendEvent(AnalyticsEvent.AddFundsConvertClick)
        }
        // Unlike the bottom-sheet path, this call sets shouldLogKycNotActivated to true, and it
        // maps isConversionBlocked onto isAccountSuspended.
        collector.checkConversionBlock(
            isKycNotActivated = action.isBeforeKyc,
            isKycResubmissionRequired = action.isKycResubmissionRequired,
            isAccountSuspended = action.isConversionBlocked,
            shouldLogKycNotActivated = true,
            dispatcher = ConversionButtonDispatcher(processor),
            resourceHelper = processor.resourceHelper,
            onAllowed = ConversionFormNavigation(action)::invoke,
        )
    }
}

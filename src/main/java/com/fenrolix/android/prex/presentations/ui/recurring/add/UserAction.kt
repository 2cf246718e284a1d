/*
 * Handles taps and edits on the add-recurring screen, routed three ways: analytics events go
 * through analyticsHelper, local view changes through dataProvider, and store actions for
 * dismissing errors or submitting the request. Each handler reads the current page value vo, so it
 * reflects the state at the moment it runs. The selection sheet edits a separate pending period
 * (SelectPeriod) until confirm commits it as Period. Dismissing the sheet resets the pending
 * choice to vo.period.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.add

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.recurring.add.AddRecurringDismissErrorAction
import com.fenrolix.android.domain.domain.recurring.add.RequestAddRecurringAction
import com.fenrolix.android.entities.recurring.RecurringPeriod
import com.fenrolix.android.entities.recurring.add.AddRecurringPageVO
import com.fenrolix.android.entities.recurring.add.AddRecurringRequestVO
import com.fenrolix.android.entities.recurring.add.toRequestVO
import com.fenrolix.android.prex.presentations.ui.recurring.toAnalyticsFrequency
import com.fenrolix.android.prex.presentations.ui.recurring.toAnalyticsRecurAt
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper

interface UserAction: StoreProvider<AppState>, VOProvider<AddRecurringPageVO> {

    val analyticsHelper: AnalyticsHelper

    /**
     * Only reports analytics and dispatches nothing; the preview sheet's confirm handler is what
     * submits the request.
     */
    fun onContinueButtonClick() {
        // Period and amount come from the preview value, not from the raw input.
        val period = vo.previewVO.period
        val amount = vo.previewVO.amount
        analyticsHelper.sendEvent(
            AnalyticsEvent.RecurringContinueClick,
            params = mapOf(
                AnalyticsEventParam.Currency to vo.currency,
                AnalyticsEventParam.AmountUSDT to amount,
                AnalyticsEventParam.Frequency to period.toAnalyticsFrequency(),
                AnalyticsEventParam.RecurAt to period.toAnalyticsRecurAt(),
            ),
        )
    }

    fun onErrorWidgetDismissButtonClick() {
        store.dispatch(AddRecurringDismissErrorAction)
    }

    fun onFrequencySelectChipClick() {
        analyticsHelper.sendEvent(
            AnalyticsEvent.RecurringFrequencyClick,
            params = mapOf(
                AnalyticsEventParam.Currency to vo.currency,
            ),
        )
    }

    fun onInputAmountChanged(amount: String) {
        dataProvider.emitChange(ViewChange.InputAmount(amount))
    }

    fun onPreviewBottomSheetConfirmButtonClick() {
        // Builds the request from the preview value; the merge flag travels separately in the
        // action.
        val requestVO: AddRecurringRequestVO = vo.previewVO.toRequestVO()
        val isMerge = vo.previewVO.isMerge
        store.dispatch(RequestAddRecurringAction(requestVO, isMerge))
    }

    fun onSelectBottomSheetConfirmButtonClick(period: RecurringPeriod) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.RecurringFrequencyConfirmClick,
            params = mapOf(
                AnalyticsEventParam.Currency to vo.currency,
                AnalyticsEventParam.Frequency to period.toAnalyticsFrequency(),
                AnalyticsEventParam.RecurAt to period.toAnalyticsRecurAt(),
            ),
        )
        // Commits the sheet's choice as the page period after logging it.
        dataProvider.emitChange(ViewChange.Period(period))
    }

    fun onSelectBottomSheetPeriodChanged(period: RecurringPeriod) {
        dataProvider.emitChange(ViewChange.SelectPeriod(period))
    }

    fun onSelectBottomSheetPeriodDismissed() {
        // Discards the sheet's pending choice by resetting it to the page's committed period.
        dataProvider.emitChange(ViewChange.SelectPeriod(vo.period))
    }
}

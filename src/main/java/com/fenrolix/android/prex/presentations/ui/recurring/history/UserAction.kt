/*
 * Turns user taps on the recurring history page into analytics events and store dispatches. It
 * reads the current page value object for the currency, amount, period and recurring id. The
 * delete confirmation and the refresh dispatch domain actions, while the delete-link tap only
 * records analytics. The refresh wraps its dispatch between two pull-refresh view changes.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.history

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.recurring.history.RequestRecurringDeleteAction
import com.fenrolix.android.domain.domain.recurring.history.RequestRecurringHistoryPublicMetaDataAction
import com.fenrolix.android.entities.recurring.history.RecurringHistoryPageVO
import com.fenrolix.android.prex.presentations.ui.recurring.toAnalyticsFrequency
import com.fenrolix.android.prex.presentations.ui.recurring.toAnalyticsRecurAt
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper

interface UserAction : StoreProvider<AppState>, VOProvider<RecurringHistoryPageVO> {
    /**
     * Implementers must supply this, because every default handler below sends its event through
     * it.
     */
    val analyticsHelper: AnalyticsHelper

    /**
     * Sends the confirm event first, then asks the store to delete the plan identified by the
     * page's currency and recurring id.
     */
    fun onDeleteBottomSheetDeleteButtonClick() {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.RecurringDeleteConfirmClick,
            params = mapOf(
                AnalyticsEventParam.Currency to vo.currency,
                AnalyticsEventParam.AmountUSDT to vo.amount,
                AnalyticsEventParam.Frequency to vo.period.toAnalyticsFrequency(),
                AnalyticsEventParam.RecurAt to vo.period.toAnalyticsRecurAt(),
            )
        )
        store.dispatch(
            RequestRecurringDeleteAction(vo.currency, vo.recurringId)
        )
    }

    /**
     * Only logs the click, including how many history items the page holds. The plan is deleted
     * only through onDeleteBottomSheetDeleteButtonClick.
     */
    fun onDeleteRecurringLinkClick() {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.RecurringDeleteClick,
            params = mapOf(
                AnalyticsEventParam.Currency to vo.currency,
                AnalyticsEventParam.AmountUSDT to vo.amount,
                AnalyticsEventParam.Frequency to vo.period.toAnalyticsFrequency(),
                AnalyticsEventParam.RecurAt to vo.period.toAnalyticsRecurAt(),
                AnalyticsEventParam.NumRecurred to vo.items.size
            )
        )
    }

    /**
     * Sets the refreshing flag, requests fresh metadata for the same currency and recurring id,
     * then clears the flag as soon as dispatch returns.
     */
    fun onRefresh() {
        dataProvider.emitChange(ViewChange.PullRefresh(true))
        store.dispatch(
            RequestRecurringHistoryPublicMetaDataAction(
                currency = vo.currency,
                recurringId = vo.recurringId
            )
        )
        dataProvider.emitChange(ViewChange.PullRefresh(false))
    }
}

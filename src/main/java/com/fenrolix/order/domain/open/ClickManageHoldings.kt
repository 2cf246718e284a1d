/*
 * Handles the manage-holdings click by logging an analytics event tagged with the symbol, then
 * emitting a tab change that opens the Holdings bottom sheet.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.clickManageHoldings(
    processor: OrderActionProcessor,
    action: ClickManageHoldingsAction
) {
    // BottomSheet로 전체 Holdings를 표시 할 수 있도록 한다.
    processor.analyticsHelper.sendEvent(
        event = AnalyticsEvent.ManagePositionsClick,
        params = mapOf(
            AnalyticsEventParam.Symbol to action.symbol
        )
    )

    // The Holdings sheet is selected no matter which sheet was open before.
    emit(
        ChangeBottomSheetTabAction(
            selected = OrderVO.BottomSheet(type = OrderVO.BottomSheetType.Holdings)
        )
    )
}

/*
 * Reports to analytics that the add-position amount error message was shown, tagging it with the
 * instrument symbol, position side, leverage, order mode and the shown text. The data is read from
 * the provider's current snapshot at call time, so it reflects whatever state was last emitted.
 */
package com.fenrolix.order.presentation.addPosition.amount

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.position.side
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.order.entities.addposition.AddPositionControllerVO
import com.fenrolix.order.entities.open.perp.base.analyticsType
import com.fenrolix.order.entities.open.perp.base.instrumentVO

class AddPositionAmountInputErrorUserActionImpl(
    private val dataProvider: ViewModelDataProvider<AddPositionControllerVO, *>,
    private val analyticsHelper: AnalyticsHelper,
) : AddPositionAmountInputErrorUserAction {
    override fun onErrorVisible(message: String) {
        val vo = dataProvider.voFlow.value
        // The instrument comes from the nested order controller state, not from the position
        // itself.
        val instrument = vo.orderControllerVO.value.instrumentVO
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.AddPositionErrorMessageView,
            mapOf(
                AnalyticsEventParam.Symbol to instrument.symbol,
                AnalyticsEventParam.Side to vo.currentPosition.side().orderSide().analytics(),
                AnalyticsEventParam.Leverage to vo.currentPosition.initLeverage,
                AnalyticsEventParam.OrderByToken to vo.orderModeVO.analyticsType(),
                AnalyticsEventParam.MessageText to message
            )
        )
    }
}

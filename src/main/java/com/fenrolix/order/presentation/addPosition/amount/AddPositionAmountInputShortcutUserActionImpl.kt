/*
 * Turns a tap on a percentage shortcut into a new amount input, reports the tap to analytics and
 * emits the change. The amount is that percent of the cap the current order mode allows for the
 * chosen side, in the mode's own unit, then placed into the existing input through applyNumber.
 * Both the percent and the computed input go into the emitted change, and the analytics event is
 * sent before it.
 */
package com.fenrolix.order.presentation.addPosition.amount

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.analytics.analyticsPosition
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.order.entities.addposition.AddPositionControllerVO
import com.fenrolix.order.entities.common.NumberInputVO
import com.fenrolix.order.entities.common.applyNumber
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO
import com.fenrolix.order.presentation.addPosition.AddPositionChange
import com.fenrolix.util.PrexLog

class AddPositionAmountInputShortcutUserActionImpl(
    private val dataProvider: ViewModelDataProvider<AddPositionControllerVO, *>,
    private val analyticsHelper: AnalyticsHelper,
) : AddPositionAmountInputShortcutUserAction {
    override fun onShortcutClicked(percent: Float) {
        val vo = dataProvider.voFlow.value
        // Order modes other than the three handled below yield an empty input, which is still
        // logged, reported and emitted.
        val newInputAmount = when (val orderVO = vo.orderControllerVO.value) {
            is MarginOrderVO -> {
                val capInQuote = orderVO.marginCapInQuoteCurrency(vo.orderSide)
                // For example, a cap of 1000 at 50 percent gives 1000 / 100 = 10, times 50 = 500,
                // rounded to 2 decimals.
                val amount = capInQuote.div(PrexNumber.HUNDRED).mul(percent).round(2, PrexRoundingType.amount)
                vo.inputAmount.applyNumber(amount)
            }

            is QtyInQuoteCurrencyOrderVO -> {
                val capInQuote = orderVO.qtyCapInQuoteCurrency(vo.orderSide)
                // Here the product is taken before dividing, unlike the margin branch; the result
                // is likewise rounded to 2 decimals.
                val amount = capInQuote.mul(percent).div(PrexNumber.HUNDRED).round(2, PrexRoundingType.amount)
                vo.inputAmount.applyNumber(amount)
            }

            is QtyInBaseCurrencyOrderVO -> {
                val capInBase = orderVO.qtyCapInBaseCurrency(vo.orderSide)
                // Base-currency amounts are rounded to the instrument's quantity precision instead
                // of a fixed 2 decimals.
                val amount = capInBase.mul(percent).div(PrexNumber.HUNDRED)
                    .round(orderVO.instrumentVO.qtyPrecision, PrexRoundingType.amount)
                vo.inputAmount.applyNumber(amount)
            }

            else -> NumberInputVO.empty
        }
        PrexLog.v(
            tag = "AddPosition",
            message = "Shortcut $percent, newInputAmount $newInputAmount",
            logId = "AddPositionAmountInputFieldUserAction.onShortcutClicked"
        )
        // Side here comes from the order side, not from the current position as in the error
        // analytics.
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.AddPositionPercentageClick,
            mapOf(
                AnalyticsEventParam.Symbol to vo.orderControllerVO.value.instrumentVO.symbol,
                AnalyticsEventParam.Side to vo.orderSide.analyticsPosition(),
                AnalyticsEventParam.Leverage to vo.currentPosition.initLeverage,
                AnalyticsEventParam.Percentage to percent,
                AnalyticsEventParam.AddAmount to newInputAmount.number().analyticsDoubleNumber()
            )
        )
        dataProvider.emitChange(AddPositionChange.ChangeAmountPercent(percent, newInputAmount))
    }
}

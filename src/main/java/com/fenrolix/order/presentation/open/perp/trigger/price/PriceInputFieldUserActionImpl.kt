/*
 * Turns user actions on the price field of the perpetual order form into analytics events and
 * state updates on the shared PerpOrderModel. Clicking only logs an event. Clearing and tapping a
 * market-delta shortcut log an event and then rewrite inputPrice. Typing rewrites inputPrice
 * without logging. Each logged event carries the same parameters, read from the model's current
 * state, plus the OEQ251 experiment key and its variant. State changes go through model.updateVO,
 * with a lambda that calls copy with a new inputPrice.
 */
package com.fenrolix.order.presentation.open.perp.trigger.price

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.ExperimentKey
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.order.entities.common.applyString
import com.fenrolix.order.entities.open.perp.base.analyticsType
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.copy
import com.fenrolix.order.entities.open.perp.priceConfigVO
import com.fenrolix.order.presentation.open.perp.PerpOrderModel

internal class PriceInputFieldUserActionImpl(private val model: PerpOrderModel) :
    PriceInputFieldUserAction {

    /**
     * This handler only sends analytics and leaves the model state unchanged, so a click with no
     * typing after it keeps inputPrice as it was.
     */
    override fun onPriceInputClicked() {
        model.run {
            val currentVO = vo
            // The variant is read when the event is sent and goes out with ExperimentKey.OEQ251 as
            // FlagKey, so each event names both the experiment and the variant.
            val variant = experimentHelper.variantShapshot(ExperimentKey.OEQ251)
            analyticsHelper.sendEvent(AnalyticsEvent.OrderFormPriceEditClick,
                mapOf(
                    AnalyticsEventParam.Symbol to currentVO.value.instrumentVO.symbol,
                    AnalyticsEventParam.Leverage to currentVO.value.inputLeverage,
                    AnalyticsEventParam.OrderByToken to currentVO.orderModeVO.analyticsType(),
                    AnalyticsEventParam.FromMarketPercentage to currentVO.priceConfigVO.tradePriceDeltaPercent,
                    AnalyticsEventParam.FlagKey to ExperimentKey.OEQ251,
                    AnalyticsEventParam.Variant to variant
                )
            )
        }
    }

    override fun onPriceInputChanged(number: String) {
        val newVO = model.vo.value.inputAmountVO.applyString(number)
        model.updateVO {
            copy(inputPrice = newVO)
        }
    }

    override fun onPriceInputCleared() {
        model.run {
            val currentVO = vo
            val variant = experimentHelper.variantShapshot(ExperimentKey.OEQ251)
            // The event is sent before the update below, so Leverage, FromMarketPercentage and the
            // other values describe the form as it was before clearing.
            analyticsHelper.sendEvent(AnalyticsEvent.OrderFormPriceClearClick,
                mapOf(
                    AnalyticsEventParam.Symbol to currentVO.value.instrumentVO.symbol,
                    AnalyticsEventParam.Leverage to currentVO.value.inputLeverage,
                    AnalyticsEventParam.OrderByToken to currentVO.orderModeVO.analyticsType(),
                    AnalyticsEventParam.FromMarketPercentage to currentVO.priceConfigVO.tradePriceDeltaPercent,
                    AnalyticsEventParam.FlagKey to ExperimentKey.OEQ251,
                    AnalyticsEventParam.Variant to variant
                )
            )
        }

        // Clearing reuses the typing path with an empty string instead of building a value
        // directly.
        val newVO = model.vo.value.inputAmountVO.applyString("")
        model.updateVO {
            copy(inputPrice = newVO)
        }
    }

    override fun onMarketPriceDeltaClick(percent: Double) {
        model.run {
            val currentVO = vo
            val variant = experimentHelper.variantShapshot(ExperimentKey.OEQ251)
            analyticsHelper.sendEvent(AnalyticsEvent.OrderFormPriceResetClick,
                mapOf(
                    AnalyticsEventParam.Symbol to currentVO.value.instrumentVO.symbol,
                    AnalyticsEventParam.Leverage to currentVO.value.inputLeverage,
                    AnalyticsEventParam.OrderByToken to currentVO.orderModeVO.analyticsType(),
                    AnalyticsEventParam.FromMarketPercentage to currentVO.priceConfigVO.tradePriceDeltaPercent,
                    AnalyticsEventParam.FlagKey to ExperimentKey.OEQ251,
                    AnalyticsEventParam.Variant to variant
                )
            )
        }

        // The percent is converted with toPrexNumber and turned into a price by
        // priceConfigVO.priceFromMidPrice, read from the state at this moment.
        val newPrice = model.vo.priceConfigVO.priceFromMidPrice(percent.toPrexNumber())
        // The price is turned back into text and passed through applyString, so it reaches
        // inputPrice the same way a typed value would.
        val newVO = model.vo.value.inputAmountVO.applyString(newPrice.toString())
        model.updateVO {
            copy(inputPrice = newVO)
        }
    }


}

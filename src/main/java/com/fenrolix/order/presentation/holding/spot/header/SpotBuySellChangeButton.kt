/*
 * Connects the spot buy/sell toggle to the order controller state. buySellButtonRO turns the
 * controller's current side into render state that offers BUY then SELL. The remembered user
 * action handles a tap in a fixed order. It first logs a side-select analytics event with the spot
 * trade type, the instrument symbol and the chosen side. It then writes the new side into the
 * model's order mode through updateVO.
 */
package com.fenrolix.order.presentation.holding.spot.header

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.entities.ProductType
import com.fenrolix.order.entities.open.spot.SpotOrderControllerVO
import com.fenrolix.order.entities.open.spot.copy
import com.fenrolix.order.entities.open.spot.base.SpotBuySellType
import com.fenrolix.order.entities.open.spot.base.analyticsType
import com.fenrolix.order.entities.open.spot.base.instrumentVO
import com.fenrolix.order.presentation.holding.spot.SpotOrderModel

internal fun SpotOrderControllerVO.buySellButtonRO() = SpotBuySellButtonRO(
    items = listOf(SpotBuySellType.BUY, SpotBuySellType.SELL),
    selectedBuySellType = value.buySellType
)


@Composable
internal fun rememberSpotBuySellButtonUserAction(model: SpotOrderModel): SpotBuySellButtonUserAction = remember(model) {
    object: SpotBuySellButtonUserAction {
        override fun onClickBuySellButtonSelect(value: SpotBuySellType) {
            val instrument = model.vo.value.instrumentVO.symbol
            model.analyticsHelper.sendEvent(
                AnalyticsEvent.OrderFormSideSelectClick,
                mapOf(
                    AnalyticsEventParam.TradeType to ProductType.PRODUCT_TYPE_SPOT.analyticsType(),
                    AnalyticsEventParam.Symbol to instrument,
                    AnalyticsEventParam.Side to value.analyticsType()
                )
            )
            model.updateVO {
                it.copy(
                    orderModeVO = model.vo
                        .orderModeVO
                        .copy(value)
                )
            }
        }
    }
}

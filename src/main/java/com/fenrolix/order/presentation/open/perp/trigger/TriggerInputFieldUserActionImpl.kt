/*
 * Handles a trigger type switch on a perpetual order form by sending an analytics event and
 * rewriting the order state held in the shared model. Choosing stop market sets the price input
 * from the current trade price and clears the date-time. Choosing stop market time clears the
 * price and keeps any entered date-time, or applies a default one if it is empty.
 */
package com.fenrolix.order.presentation.open.perp.trigger

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsEventTriggerType
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.order.entities.common.NumberInputVO
import com.fenrolix.order.entities.common.applyNumber
import com.fenrolix.order.entities.open.common.DateTimeInputVO
import com.fenrolix.order.entities.open.common.applyDefaultTimeIfEmpty
import com.fenrolix.order.entities.open.perp.copy
import com.fenrolix.order.entities.open.perp.priceConfigVO
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.presentation.open.perp.PerpOrderModel
import com.fenrolix.order.presentation.open.perp.trigger.price.PriceInputFieldUserAction
import com.fenrolix.order.presentation.open.perp.trigger.time.TimeInputFieldUserAction

internal class TriggerInputFieldUserActionImpl(
	private val model: PerpOrderModel,
	override val priceInputFieldUserAction: PriceInputFieldUserAction,
	override val timeInputFieldUserAction: TimeInputFieldUserAction,
) : TriggerInputFieldUserAction {

	override fun onTriggerTypeChanged(orderType: OrderTypeDto) {
		// Both handled branches send the same event, carrying the symbol and the chosen type,
		// before they update the state; any other type changes nothing and sends no event.
		when (orderType) {
			OrderTypeDto.ORDER_TYPE_STOP_MARKET -> {
				model.analyticsHelper.sendEvent(
					event = AnalyticsEvent.TriggerOrderTypeSelectClick,
					params = mapOf(
						AnalyticsEventParam.Symbol to model.vo.value.instrumentVO.symbol,
						AnalyticsEventParam.TriggerType to analyticsEventTriggerType(orderType),
					)
				)
				// The new inputs are built from the current state before updateVO, so the copy
				// replaces price, date-time and order type together in one update.
				val inputPrice = model.vo.inputPrice.applyNumber(
					value = model.vo.priceConfigVO.tradePrice
				)
				model.updateVO {
					copy(
						inputPrice = inputPrice,
						inputDateTime = DateTimeInputVO.empty,
						orderType = orderType,
					)
				}
			}

			OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME -> {
				model.analyticsHelper.sendEvent(
					event = AnalyticsEvent.TriggerOrderTypeSelectClick,
					params = mapOf(
						AnalyticsEventParam.Symbol to model.vo.value.instrumentVO.symbol,
						AnalyticsEventParam.TriggerType to analyticsEventTriggerType(orderType),
					)
				)
				// After this switch, a price is no longer the trigger, so the price input is reset
				// to empty in the copy below.
				val inputDateTime = model.vo.inputDateTime.applyDefaultTimeIfEmpty()
				model.updateVO {
					copy(
						inputPrice = NumberInputVO.empty,
						inputDateTime = inputDateTime,
						orderType = orderType
					)
				}
			}

			else -> Unit
		}
	}


}

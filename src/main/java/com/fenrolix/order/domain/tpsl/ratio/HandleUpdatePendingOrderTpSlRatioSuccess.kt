/*
 * Sends the update for a pending order's take-profit or stop-loss ratio trigger, then reports
 * success. It first navigates back and builds a request with a fresh UUID and a nanosecond
 * timestamp. It maps the page category and trigger direction to request strings, calls the
 * repository, and finally shows a success snackbar. If the repository call throws, the snackbar is
 * never reached.
 */
package com.fenrolix.order.domain.tpsl.ratio

import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.order.attribution.toAttributionString
import com.fenrolix.android.entities.tpsl.TpSlPageCategory
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.system.getCurrentTimeStampInNano
import com.fenrolix.android.kotlinUtils.system.getUUIDString
import com.fenrolix.order.domain.open.data.dto.ConditionalOrderTpSlOrderRequestDto
import com.fenrolix.order.domain.open.repository.OrderRepository
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun TpSlRatioActionProcessor.handleUpdatePendingOrderTpSlRatioSuccess(
	collector: FlowCollector<Action>,
	action: UpdatePendingOrderTpSlRatioAction,
	orderRepository: OrderRepository
) {
	commonRouter.navigateToBack()
	val clientOrderId = getUUIDString()
	val timestamp = getCurrentTimeStampInNano().toString()
	// Categories other than TAKE_PROFIT and STOP_LOSS yield an empty type string, which is still
	// sent.
	val direction = when (action.tpSlPageCategory) {
		TpSlPageCategory.TAKE_PROFIT -> {
			"OrderTp"
		}

		TpSlPageCategory.STOP_LOSS -> {
			"OrderSl"
		}

		else -> {
			""
		}
	}

	// Unmatched directions also become an empty string. NO_DIRECTION keeps its enum spelling,
	// unlike the title-case "Up" and "Down".
	val triggerDirection = when (action.conditionalOrderTriggerDirection) {
		ConditionalOrderTriggerDirection.UP -> {
			"Up"
		}

		ConditionalOrderTriggerDirection.DOWN -> {
			"Down"
		}

		ConditionalOrderTriggerDirection.NO_DIRECTION -> {
			"NO_DIRECTION"
		}

		else -> {
			""
		}
	}
	val trigger =
		ConditionalOrderTpSlOrderRequestDto.Trigger.priceRatio(action.triggerPriceRatio, triggerDirection)
	val attributionType = action.orderAttributionType.toAttributionString()
	val orderTpSlRequest = ConditionalOrderTpSlOrderRequestDto.update(
		requestId = clientOrderId,
		timestamp = timestamp,
		type = direction,
		trigger = trigger,
		attribution = attributionType
	)
	orderRepository.pendingOrderTpSlOrder(
		action.symbol,
		action.orderId,
		req = orderTpSlRequest,
	)
	messageHandler.showBasicSnackBarAction(
		iconType = LocalStartIconType.SUCCESS,
		message = "Your position has been updated",
	)
}

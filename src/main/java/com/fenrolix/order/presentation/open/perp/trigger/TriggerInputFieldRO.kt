/*
 * Holds the render state of the trigger part of a perpetual order form: whether it is shown, the
 * chosen trigger order type, and the nested price and time field states; the lazy properties
 * derive the tab index and price-input visibility from it.
 */
package com.fenrolix.order.presentation.open.perp.trigger

import androidx.compose.runtime.Immutable
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.order.presentation.open.perp.trigger.price.PriceInputFieldRO
import com.fenrolix.order.presentation.open.perp.trigger.time.TimeInputFieldRO

@Immutable
data class TriggerInputFieldRO(
	val visible: Boolean,
	val orderType: OrderTypeDto,
	val priceInputFieldRO: PriceInputFieldRO,
	val timeInputFieldRO: TimeInputFieldRO,
) {

	val showPriceInput by lazy { orderType == OrderTypeDto.ORDER_TYPE_STOP_MARKET }

	val items = listOf(
		OrderTypeDto.ORDER_TYPE_STOP_MARKET,
		OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME,
	)

	/**
	 * A type missing from items gives -1, clamped to 0, so the first tab shows as selected.
	 */
	val selectedIndex by lazy { items.indexOfFirst { it == orderType }.coerceAtLeast(0) }

	companion object {
		val empty = TriggerInputFieldRO(
			visible = false,
			orderType = OrderTypeDto.ORDER_TYPE_STOP_MARKET,
			priceInputFieldRO = PriceInputFieldRO.empty,
			timeInputFieldRO = TimeInputFieldRO.empty
		)
	}
}

/*
 * Declares the callbacks the trigger part sends back: a trigger type switch plus the handlers for
 * its nested price and time fields.
 */
package com.fenrolix.order.presentation.open.perp.trigger

import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.order.presentation.open.perp.trigger.price.PriceInputFieldUserAction
import com.fenrolix.order.presentation.open.perp.trigger.time.TimeInputFieldUserAction

interface TriggerInputFieldUserAction {

	val priceInputFieldUserAction: PriceInputFieldUserAction

	val timeInputFieldUserAction: TimeInputFieldUserAction

	fun onTriggerTypeChanged(orderType: OrderTypeDto)

}

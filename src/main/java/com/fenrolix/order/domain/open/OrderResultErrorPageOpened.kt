/*
 * Action that carries an order result error and is dispatched when its error page opens.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.order.OrderResultVO

data class OrderResultErrorPageOpened(val error: OrderResultVO.Error) : OrderAction()

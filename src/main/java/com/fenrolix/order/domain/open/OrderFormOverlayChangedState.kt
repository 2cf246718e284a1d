/*
 * State holding the form overlay, which may be null, together with the OrderReadyState kept in
 * baseState.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.order.OrderVO

data class OrderFormOverlayChangedState(
    val overlay: OrderVO.Overlay?,
    override val baseState: OrderReadyState,
) : OrderState(), OrderUserActionResultState

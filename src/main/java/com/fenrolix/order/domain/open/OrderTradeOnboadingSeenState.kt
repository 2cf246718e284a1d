/*
 * User-action result state holding the tutorial VO alongside the wrapped ready state.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.order.OrderTutorialVO

data class OrderTradeOnboadingSeenState(
    val vo: OrderTutorialVO,
    override val baseState: OrderReadyState,
) : OrderState(), OrderUserActionResultState

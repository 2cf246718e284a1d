/*
 * User-action-result state that records an order contents tab over the ready base state.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.order.OrderVO

internal data class OrderContentsTabChangedState(
    val contentsTab: OrderVO.ContentsTab,
    override val baseState: OrderReadyState
) : OrderState(), OrderUserActionResultState

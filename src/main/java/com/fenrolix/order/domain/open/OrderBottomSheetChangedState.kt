/*
 * User-action-result state that records an order bottom sheet value over the ready base state.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.order.OrderVO

internal data class OrderBottomSheetChangedState(
    val bottomSheet: OrderVO.BottomSheet,
    override val baseState: OrderReadyState
) : OrderState(), OrderUserActionResultState

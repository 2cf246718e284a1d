/*
 * User-action-result state that records an order attribution type on top of the ready base state.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.order.attribution.OrderAttributionType

internal data class OrderAttributionTypeChangedState(
    val orderAttributionType: OrderAttributionType,
    override val baseState: OrderReadyState
) : OrderState(), OrderUserActionResultState

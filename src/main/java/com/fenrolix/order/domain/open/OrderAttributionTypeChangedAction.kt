/*
 * Order action whose only payload is an order attribution type value.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.order.attribution.OrderAttributionType

internal data class OrderAttributionTypeChangedAction(
    val orderAttributionType: OrderAttributionType
) : OrderAction()

/*
 * Carries the tapped symbol and its order attribution type as a home action.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.order.attribution.OrderAttributionType

data class TradeHomeClickItemAction(
    val symbol: String,
    val orderAttributionType: OrderAttributionType,
) : TradeHomeAction()

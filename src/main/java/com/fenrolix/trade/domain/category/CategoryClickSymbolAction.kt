/*
 * Carries a tapped symbol with its order attribution type; the reducer returns the current state
 * unchanged for it.
 */
package com.fenrolix.trade.domain.category

import com.fenrolix.android.entities.order.attribution.OrderAttributionType

internal data class CategoryClickSymbolAction(
    val symbol: String,
    val orderAttributionType: OrderAttributionType,
) : CategoryDetailAction()

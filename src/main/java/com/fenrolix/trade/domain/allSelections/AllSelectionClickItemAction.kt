/*
 * Action carrying a clicked item's symbol together with an order attribution type.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.entities.order.attribution.OrderAttributionType

data class AllSelectionClickItemAction(
    val symbol: String,
    val orderAttributionType: OrderAttributionType,
) : AllSelectionsAction()

/*
 * Order action for a clicked bottom sheet tab that also carries the symbol.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.order.OrderVO

data class ClickBottomSheetTabAction(val symbol: String, val selected: OrderVO.BottomSheet) : OrderAction()

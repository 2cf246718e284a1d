/*
 * Order action carrying the chosen OrderVO.BottomSheet value as its selection.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.order.OrderVO

data class ChangeBottomSheetTabAction(val selected: OrderVO.BottomSheet) : OrderAction()

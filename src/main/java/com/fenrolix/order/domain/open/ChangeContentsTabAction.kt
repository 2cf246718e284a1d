/*
 * Order action carrying the chosen OrderVO.ContentsTab value as its selection.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.order.OrderVO

data class ChangeContentsTabAction(val selected: OrderVO.ContentsTab) : OrderAction()

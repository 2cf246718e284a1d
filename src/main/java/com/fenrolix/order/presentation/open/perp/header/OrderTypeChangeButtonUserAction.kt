/*
 * Declares two callbacks: one toggles market price use for a given order type, the other requests
 * order form type selection.
 */
package com.fenrolix.order.presentation.open.perp.header

import com.fenrolix.android.entities.OrderTypeDto

interface OrderTypeChangeButtonUserAction {
    fun onUseMarketPriceToggled(item: OrderTypeDto)
    fun onClickOrderFormTypeSelect(isBottomSheet: Boolean)
}

/*
 * Callbacks fired by the header's order-type control: selecting the recurring dropdown item,
 * toggling the order form type, and choosing a type from the market-price toggle.
 */
package com.fenrolix.order.presentation.holding.spot.header

import com.fenrolix.android.entities.OrderTypeDto

interface OrderTypeChangeButtonUserAction {
    fun onClickRecurringNavigateDropdownItem()
    fun onClickOrderFormTypeSelect(value: Boolean)
    fun onUseMarketPriceToggled(value: OrderTypeDto)
}

/*
 * Carries only a currency name for a dropdown-item click, as an OrderAction.
 */
package com.fenrolix.order.domain.open

data class ClickRecurringNavigateDropdownItemAction(
    val currencyName: String,
) : OrderAction()

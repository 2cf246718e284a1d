/*
 * Carries only the symbol for a manage-holdings click, as an OrderAction.
 */
package com.fenrolix.order.domain.open

data class ClickManageHoldingsAction(
    val symbol: String
) : OrderAction()

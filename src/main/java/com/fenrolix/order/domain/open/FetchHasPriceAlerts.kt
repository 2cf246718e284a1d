/*
 * Reports whether the action's symbol has any price alerts; a failed lookup is logged and yields
 * false rather than reaching the caller.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.core.Logger
import com.fenrolix.order.domain.alert.repository.AlertRepository
import com.fenrolix.order.domain.alert.repository.getAlertsBySymbol

internal suspend fun fetchHasPriceAlerts(
    alertRepository: AlertRepository,
    action: RequestDataFlowForOrderAction,
): Boolean {
    return try {
        alertRepository.getAlertsBySymbol(action.symbol).isNotEmpty()
    } catch (e: Throwable) {
        "getAlertsBySymbol(${action.symbol})".let {
            // The log category names the failing call and its symbol.
            Logger.i("OrderForm", "Failed. by ${e.message}", category = it)
        }
        false
    }
}

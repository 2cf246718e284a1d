/*
 * PriceAlertListReducer returns state unchanged for this symbol-and-alertId action.
 */
package com.fenrolix.order.domain.alert.list

internal data class RequestPriceAlertDeleteAction(val symbol: String, val alertId: String) : PriceAlertListAction() {
}

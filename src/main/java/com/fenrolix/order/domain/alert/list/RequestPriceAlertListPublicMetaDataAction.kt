/*
 * Symbol-only request action; PriceAlertListReducer returns the current state for it.
 */
package com.fenrolix.order.domain.alert.list

internal data class RequestPriceAlertListPublicMetaDataAction(val symbol: String) : PriceAlertListAction() {
}

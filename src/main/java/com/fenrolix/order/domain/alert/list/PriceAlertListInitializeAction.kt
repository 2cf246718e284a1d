/*
 * Singleton action that makes the reducer replace any state with an empty loaded state.
 */
package com.fenrolix.order.domain.alert.list

internal data object PriceAlertListInitializeAction : PriceAlertListAction() {
}

/*
 * Singleton starting state that the reducer's update helper returns untouched.
 */
package com.fenrolix.order.domain.alert.list

internal data object PriceAlertListInitState : PriceAlertListState() {
}

/*
 * Declares navigation to an alert list for a symbol, flagging whether it started from the order
 * view.
 */
package com.fenrolix.order.domain.alert.router

interface AlertRouter {
    fun navigateToAlertList(symbol: String, fromOrderView: Boolean)
}

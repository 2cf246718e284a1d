/*
 * Singleton state reached after OrderCancelSuccessAction, holding no details of the order.
 */
package com.fenrolix.order.domain.pending

object OrderCancelSuccessState : PendingOrderState()

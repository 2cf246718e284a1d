/*
 * Payload-free singleton that the reducer turns into OrderCancelSuccessState.
 */
package com.fenrolix.order.domain.pending

object OrderCancelSuccessAction : PendingOrderAction()

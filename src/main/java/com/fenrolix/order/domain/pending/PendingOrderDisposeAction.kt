/*
 * Action that makes the reducer reset the state to PendingOrderInitState.
 */
package com.fenrolix.order.domain.pending

object PendingOrderDisposeAction : PendingOrderAction()

/*
 * Empty state returned on PendingOrderDisposeAction, which drops any loaded order or result.
 */
package com.fenrolix.order.domain.pending

object PendingOrderInitState : PendingOrderState()

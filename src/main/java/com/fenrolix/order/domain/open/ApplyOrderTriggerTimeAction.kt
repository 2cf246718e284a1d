/*
 * Order action carrying a trigger time timestamp, kept as a String.
 */
package com.fenrolix.order.domain.open

data class ApplyOrderTriggerTimeAction(val timestamp: String) : OrderAction()

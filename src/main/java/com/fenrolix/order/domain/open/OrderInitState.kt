/*
 * Data-free singleton OrderState; being a data object gives it a readable toString and type-based
 * equality.
 */
package com.fenrolix.order.domain.open

data object OrderInitState : OrderState()

/*
 * Another data-free singleton OrderState, distinct from OrderInitState, with no payload or
 * baseState.
 */
package com.fenrolix.order.domain.open

data object OrderLoadingState : OrderState()

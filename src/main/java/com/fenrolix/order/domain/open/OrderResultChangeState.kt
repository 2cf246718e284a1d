/*
 * Holds a show flag over a ready base state, serving as both order state and submission result.
 */
package com.fenrolix.order.domain.open

data class OrderResultChangeState(
    val show: Boolean,
    override val baseState: OrderReadyState,
) : OrderState(), OrderSubmissionResultState

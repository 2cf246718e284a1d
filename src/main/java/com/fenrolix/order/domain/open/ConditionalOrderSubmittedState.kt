package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.position.OpenOrderItemVO

// 조건 주문 결과
internal data class ConditionalOrderSubmittedState(
    val openOrder: OpenOrderItemVO,
    override val baseState: OrderReadyState,
) : OrderState(), OrderSubmissionResultState

/*
 * In-flight submission state recording order type and side; as a submission result, isReady
 * returns false for it.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.OrderTypeDto

data class OrderSubmitInProgressState(
    val orderType: OrderTypeDto,
    val orderSide: OrderSide,
    override val baseState: OrderReadyState,
) : OrderState(), OrderSubmissionResultState

/*
 * Failed-submission state with request id, error details and side; it is not a user-action result,
 * so isReady returns false.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.common.error.OrderV2ErrorType

data class OrderSubmitFailedState(
    val requestId: String,
    val type: OrderV2ErrorType?,
    val errorCodeMsg: String,
    val side: OrderSide,
    val httpErrorCode: Int? = null,
    override val baseState: OrderReadyState,
) : OrderState(), OrderSubmissionResultState

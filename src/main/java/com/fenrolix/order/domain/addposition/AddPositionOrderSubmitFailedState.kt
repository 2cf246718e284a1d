/*
 * State for a failed submission, keeping the request id and an optional error type.
 */
package com.fenrolix.order.domain.addposition

import com.fenrolix.android.entities.common.error.OrderV2ErrorType

/**
 * errorCodeMsg defaults to the error type's name, or to empty text when type is null.
 */
data class AddPositionOrderSubmitFailedState(
    val requestId: String,
    val type: OrderV2ErrorType?,
    val errorCodeMsg: String = type?.name ?: "",
): AddPositionOrderState()

/*
 * Action reporting a failed placement; errorCodeMsg defaults to the type's name, or empty text
 * when type is null.
 */
package com.fenrolix.order.domain.addposition

import com.fenrolix.android.entities.common.error.OrderV2ErrorType

data class AddPositionPlaceOrderFailedAction(
    val requestId: String,
    val type: OrderV2ErrorType?,
    val errorCodeMsg: String = type?.name ?: "",
) : AddPositionAction()

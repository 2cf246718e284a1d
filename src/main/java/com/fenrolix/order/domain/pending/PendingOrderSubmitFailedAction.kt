/*
 * Failure action whose errorCodeMsg falls back to the type's name, or to an empty string when type
 * is null.
 */
package com.fenrolix.order.domain.pending

import com.fenrolix.android.entities.common.error.OrderV2ErrorType

data class PendingOrderSubmitFailedAction(
    val requestId: String,
    val type: OrderV2ErrorType?,
    val errorCodeMsg: String = type?.name.orEmpty(),
) : PendingOrderAction()

/*
 * State for a failed update, whose message falls back to the error type's name, or to empty.
 */
package com.fenrolix.order.domain.averageCost

import com.fenrolix.android.entities.common.error.OrderV2ErrorType

data class AverageCostUpdateFailedState(val type: OrderV2ErrorType?, val errorCodeMsg: String = type?.name.orEmpty()): AverageCostState()

/*
 * Action reporting a failed average-cost update.
 */
package com.fenrolix.order.domain.averageCost

import com.fenrolix.android.entities.common.error.OrderV2ErrorType

/**
 * The message defaults to the error type's name, or is empty when the type is null.
 */
data class AverageCostUpdateFailedAction(val type: OrderV2ErrorType?, val errorCodeMsg: String = type?.name.orEmpty()): AverageCostAction()

/*
 * Models the outcome of adding to a position: nothing yet, a submit underway, or a failure with
 * error type and messages.
 */
package com.fenrolix.order.entities.addposition

import com.fenrolix.android.entities.common.error.OrderV2ErrorType

sealed class AddPositionResultVO {
    data object None : AddPositionResultVO()
    data object SubmitInProgress : AddPositionResultVO()
    data class Error(
        val type: OrderV2ErrorType?,
        val message: String,
        val debugMessage: String,
    ) : AddPositionResultVO()
}

/*
 * Close-flow state for a failed request; unlike the failed action, errorCodeMsg defaults to empty.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.common.error.PositionV2ErrorType

data class PositionCloseFailedState(
    val requestId: String,
    val type: PositionV2ErrorType?,
    val errorCodeMsg: String = ""
): CloseState()

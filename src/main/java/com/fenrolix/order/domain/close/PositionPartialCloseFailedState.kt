/*
 * A CloseState for a failed partial close; errorCodeMsg defaults to empty instead of being derived
 * from type as in PositionPartialCloseFailedAction.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.common.error.PositionV2ErrorType

data class PositionPartialCloseFailedState(
    val requestId: String,
    val type: PositionV2ErrorType?,
    val errorCodeMsg: String = ""
) : CloseState()

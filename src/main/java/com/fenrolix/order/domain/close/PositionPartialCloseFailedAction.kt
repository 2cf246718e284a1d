/*
 * A CloseAction for a failed partial close of one request.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.common.error.PositionV2ErrorType

data class PositionPartialCloseFailedAction(
    val requestId: String,
    val type: PositionV2ErrorType?,
    val errorCodeMsg: String = type?.name ?: ""
) : CloseAction()

/*
 * Close action reporting a failed request, identified by requestId.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.common.error.PositionV2ErrorType

/**
 * If omitted, errorCodeMsg becomes the type's name, or empty when type is null.
 */
data class PositionCloseV2FailedAction(
    val requestId: String,
    val type: PositionV2ErrorType?,
    val errorCodeMsg: String = type?.name ?: ""
): CloseAction()

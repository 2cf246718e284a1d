/*
 * Action carrying an HTTP response status and a message that may be null.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.entities.common.http.HttpResponseStatus

data class ResponseAllSelectionsErrorAction(
	val status: HttpResponseStatus,
	val message: String?,
) : AllSelectionsAction()

/*
 * HttpResponseException overload that writes the same debug message and emits no action.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.core.Logger

internal fun logRequestIterableTokenFailure(e: HttpResponseException) {
	Logger.d("Failed on RequestIterableTokenAction. details : ${e.message}")
}

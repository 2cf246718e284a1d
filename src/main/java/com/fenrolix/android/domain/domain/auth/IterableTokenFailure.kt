/*
 * Logs a failed Iterable token request at debug level; emits nothing.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.core.Logger

internal fun logRequestIterableTokenFailure(e: Throwable) {
	Logger.d("Failed on RequestIterableTokenAction. details : ${e.message}")
}

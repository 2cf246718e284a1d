/*
 * Does the same logging as the Throwable extension, but is declared on HttpResponseException, so
 * calls on that type resolve here.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.core.Logger

internal fun HttpResponseException.logHttpError() {
    Logger.i(message ?: "Unknown Error")
}

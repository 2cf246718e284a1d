/*
 * Checks whether an HTTP failure carried the Unauthorized status, looking only at the status and
 * never the message.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.http.HttpResponseStatus

internal fun isUnauthorized(e: HttpResponseException): Boolean {
    return e.status == HttpResponseStatus.Unauthorized
}

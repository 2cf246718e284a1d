/*
 * Reports whether the exception's rawCode equals HttpResponseStatus.Unauthorized's code. No other
 * property of the exception is inspected.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.http.HttpResponseStatus

internal fun HttpResponseException.isUnauthorized(): Boolean {
    return rawCode == HttpResponseStatus.Unauthorized.code
}

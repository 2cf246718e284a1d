/*
 * Reports whether an HTTP error's status equals Unauthorized.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.isUnauthorized(e: HttpResponseException): Boolean {
    // Only this one status counts, and the collector receiver is never used.
    return e.status == HttpResponseStatus.Unauthorized
}

/*
 * Reports whether an HTTP failure's raw status code equals the Unauthorized status code. It only
 * reads the exception and emits nothing.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Action>.isUnauthorized(
    e: HttpResponseException
): Boolean {
    return e.rawCode == HttpResponseStatus.Unauthorized.code
}

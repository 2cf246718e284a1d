/*
 * Reports whether an HTTP failure during logout has the raw Unauthorized status code, without
 * emitting any actions.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.logoutUnauthorizedCheck(e: HttpResponseException): Boolean {
    return e.rawCode == HttpResponseStatus.Unauthorized.code
}

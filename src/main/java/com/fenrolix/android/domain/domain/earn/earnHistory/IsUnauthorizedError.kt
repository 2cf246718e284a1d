/*
 * Reports whether an HTTP failure carries the Unauthorized status by comparing raw codes. It is a
 * collector extension that flow builders can call directly.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.isUnauthorizedError(
    e: HttpResponseException,
) = e.rawCode == HttpResponseStatus.Unauthorized.code

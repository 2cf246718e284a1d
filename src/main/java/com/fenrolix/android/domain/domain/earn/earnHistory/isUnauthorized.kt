/*
 * Reports whether an HTTP failure's raw status code equals the Unauthorized status code.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.http.HttpResponseStatus

internal suspend fun EarnHistoryActionProcessor.isUnauthorized(e: HttpResponseException) =
    e.rawCode == HttpResponseStatus.Unauthorized.code

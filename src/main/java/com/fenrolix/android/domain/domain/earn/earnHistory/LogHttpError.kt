/*
 * Logs an HTTP failure's message at info level, with fixed fallback text when the message is null.
 * It emits nothing.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.logHttpError(e: HttpResponseException) {
    Logger.i(e.message ?: "Unknown Error")
}

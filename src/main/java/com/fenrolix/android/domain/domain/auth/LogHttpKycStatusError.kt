/*
 * Logs an HTTP failure's message at info level, or a fixed fallback text when the message is null.
 * It emits no action.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.logHttpKycStatusError(
    e: HttpResponseException
) {
    Logger.i(e.message ?: "Unknown Error")
}

/*
 * Info-logs any Throwable's message, or a fallback text when it is null, and emits no action.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.logKycStatusError(
    e: Throwable
) {
    Logger.i(e.message ?: "Unknown Error")
}

/*
 * Logs any throwable's message at info level, with fallback text for null, and emits nothing.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.logThrowable(e: Throwable) {
    Logger.i(e.message ?: "Unknown Error")
}

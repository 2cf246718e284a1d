package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Like the HTTP error path, nothing is emitted and hasNew is left as it was.
 */
internal suspend fun FlowCollector<Action>.handleNotificationHasNewFailure(e: Throwable) {
    // The failure is ignored.
}

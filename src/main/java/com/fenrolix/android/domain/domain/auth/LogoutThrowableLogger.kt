/*
 * Debug-logs any throwable from a logout request with the same text as the HTTP variant, emitting
 * nothing.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

public suspend inline fun FlowCollector<Action>.logLogoutThrowable(e: Throwable) {
    Logger.d("Failed to Logout on RequestLogoutAction. details : $e")
}

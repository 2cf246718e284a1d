/*
 * Debug-logs an HTTP failure from a logout request; it runs as a flow-collector extension but
 * emits no action.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

public suspend inline fun FlowCollector<Action>.logLogoutHttpError(e: HttpResponseException) {
    Logger.d("Failed to Logout on RequestLogoutAction. details : $e")
}

/*
 * Receives any failure from resetting device-specific user data and emits no action.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.resetDeviceSpecificUserDataErrorHandler(e: Throwable) {
}

/*
 * Accepts a failure from a device-specific data update and emits no action.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handleDeviceSpecificUserDataUpdateError(e: Throwable){

}

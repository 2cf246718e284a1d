/*
 * Receives an HTTP failure from a device-specific data update and emits no action in response.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handleDeviceSpecificUserDataUpdateHttpError(e: HttpResponseException) {

}

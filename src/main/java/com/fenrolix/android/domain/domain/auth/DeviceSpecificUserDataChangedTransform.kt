/*
 * Wraps updateDeviceSpecificUserData in a cold action flow for a
 * DeviceSpecificUserDataChangedAction, where any exception is printed and the flow ends without
 * rethrowing.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal fun AuthActionProcessor.deviceSpecificUserDataChangedTransform(action: Action): Flow<Action> {
    // The cast runs before collection, so a mismatched action throws to the caller.
    val changedAction = action as DeviceSpecificUserDataChangedAction
    return flow<Action> { updateDeviceSpecificUserData(this@deviceSpecificUserDataChangedTransform, changedAction) }
        .catch { println("[Redux] Uncaught exception: $it while processing $action") }
}

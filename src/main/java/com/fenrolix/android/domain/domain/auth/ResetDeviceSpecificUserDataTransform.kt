/*
 * Runs resetDeviceSpecificUserData as a cold action flow for a ResetDeviceSpecificUserDataAction.
 * catchHttpError gets its exceptions first, catchAndHandleError then takes other Throwables, and a
 * final catch prints anything left.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal fun AuthActionProcessor.resetDeviceSpecificUserDataTransform(action: Action): Flow<Action> {
    // A non-matching action throws here, before any catch operator applies.
    val resetAction = action as ResetDeviceSpecificUserDataAction
    return flow<Action> { resetDeviceSpecificUserData(resetAction, this@resetDeviceSpecificUserDataTransform) }
        .catchHttpError { resetDeviceSpecificUserDataHttpErrorHandler(it) }
        .catchAndHandleError<Throwable> { resetDeviceSpecificUserDataErrorHandler(it) }
        .catch { println("[Redux] Uncaught exception: $it while processing $action") }
}

package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Turns an UpdateDeviceSpecificUserDataAction into the device data update flow,
 * with HTTP errors, handled errors and uncaught exceptions caught.
 *
 * @param processor AuthActionProcessor that runs the update and handles its HTTP errors.
 */
internal class UpdateDeviceDataTransformer(
    private val processor: AuthActionProcessor,
) {
    /**
     * Throws ClassCastException for any other action type at call time; the catch stages only
     * cover the flow's execution.
     */
    operator fun invoke(action: Action) =
        with(action as UpdateDeviceSpecificUserDataAction) {
            with(processor) {
                flow<Action> {
                    // The cast above smart-casts action, so the typed action is what reaches the
                    // body.
                    emitDeviceSpecificUserDataUpdate(
                        action = action,
                        processor = processor
                    )
                }.catchHttpError { handleDeviceSpecificUserDataUpdateHttpError(it) }
            }
                .catchAndHandleError<Throwable> { handleDeviceSpecificUserDataUpdateError(it) }
                .catch {
                    // Swallows the error after logging, and the flow completes without emitting
                    // more.
                    UpdateDeviceActionErrorLogger(action).log(it)
                }
        }
}

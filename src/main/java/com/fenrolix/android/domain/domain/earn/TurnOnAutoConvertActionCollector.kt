/*
 * Applies a launchpool auto-conversion toggle: it saves the new setting through the earn
 * repository, then emits result actions to the flow collector. A snackbar appears only when the
 * setting is turned off, and it is followed by a success action that carries the id and flag.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class TurnOnAutoConvertActionCollector(
    private val processor: EarnActionProcessor,
    private val action: TurnOnAutoConvertAction,
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        // Saving comes first, so if this call throws, neither action is emitted.
        processor.earnRepository.putLaunchpoolAutoConversion(action.launchpoolId, action.isTurnOn)
        if(!action.isTurnOn) {
            collector.emit(
                ShowBasicSnackBarAction(
                    localStartIconType = LocalStartIconType.SUCCESS,
                    message = "Earn setup has been cancelled",
                )
            )
        }
        // This action is emitted whether the flag is on or off, after any snackbar.
        collector.emit(
            TurnOnAutoConvertSuccessAction(
                launchpoolId = action.launchpoolId,
                isTurnOn = action.isTurnOn,
            )
        )
    }
}

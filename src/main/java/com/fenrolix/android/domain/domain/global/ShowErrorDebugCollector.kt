/*
 * Turns a debug error message action into a one-button simple dialog action, except in release
 * builds, where nothing is emitted.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.data.config.BuildType
import kotlinx.coroutines.flow.FlowCollector

class ShowErrorDebugCollector(
    private val processor: GlobalActionProcessor,
    private val action: ShowErrorDebugMsgAction,
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        // Debug error dialogs are never shown in release builds
        if (processor.deviceHelper.buildType == BuildType.RELEASE) return
        // The dialog gets a fixed title, shows the action's message as its content, and has
        // isAvailableHide set to false.
        collector.emit(
            ShowOneBtnSimpleDialogAction(
                title = "Error(only for debug)",
                content = action.message,
                isAvailableHide = false,
            )
        )
    }
}

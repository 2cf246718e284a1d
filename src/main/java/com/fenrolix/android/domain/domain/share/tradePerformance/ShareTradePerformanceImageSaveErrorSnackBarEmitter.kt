/*
 * Emits a snackbar with a failure icon and the unable-to-save-image text. It takes no error
 * details, so every call shows the same message from the resource helper.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.core.helpers.StringKey
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ShareTradePerformanceActionProcessor.emitImageSaveErrorSnackBar(
    collector: FlowCollector<ShowBasicSnackBarAction>
) {
    collector.emit(
        ShowBasicSnackBarAction(
            localStartIconType = LocalStartIconType.FAILURE,
            message = resourceHelper.getString(StringKey.UnableSaveImageMsg),
        )
    )
}

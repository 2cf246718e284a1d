/*
 * Logs the leverage failure's message at info level, then shows a failure snackbar with the fixed
 * LeverageUpdateFailedMsg text, whatever the type of the exception.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.core.Logger
import com.fenrolix.core.helpers.StringKey

internal suspend fun AdjustAssetActionProcessor.showLeverageUpdateFailure(e: Throwable) {
    Logger.i(
        tag = "Position",
        message = "Error while adjusting leverage: ${e.message}",
        category = "requestPositionAdjustLeverageAction",
    )
    // The exception's message is only logged and never shown to the user.
    messageHandler.showBasicSnackBarAction(
        iconType = LocalStartIconType.FAILURE,
        message = resourceHelper.getString(StringKey.LeverageUpdateFailedMsg),
    )
}

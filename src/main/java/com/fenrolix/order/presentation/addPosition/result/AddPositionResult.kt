/*
 * Turns the add-position controller's result state into a render object and draws it. resultRO
 * maps resultVO to AddPositionResultRO, copying the message and debug message of an error.
 * AddPositionResult then shows an ErrorWidget for the Error case and passes the dismiss callback
 * through.
 */
package com.fenrolix.order.presentation.addPosition.result

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.core.widget.failed.ErrorWidget
import com.fenrolix.order.entities.addposition.AddPositionControllerVO
import com.fenrolix.order.entities.addposition.AddPositionResultVO

internal fun AddPositionControllerVO.resultRO(): AddPositionResultRO {
    return when (val result = resultVO) {
        is AddPositionResultVO.Error -> AddPositionResultRO.Error(
            visible = true,
            message = result.message,
            debugMessage = result.debugMessage
        )
        // None and SubmitInProgress both collapse to Empty, so no result UI is shown while a
        // submit is running.
        AddPositionResultVO.None -> AddPositionResultRO.Empty
        AddPositionResultVO.SubmitInProgress -> AddPositionResultRO.Empty
    }
}

@Composable
internal fun AddPositionResult(
    modifier: Modifier = Modifier,
    ro: AddPositionResultRO,
    onDismiss: () -> Unit,
) {
    when (ro) {
        is AddPositionResultRO.Error -> ErrorWidget(
            modifier = modifier,
            description = ro.message,
            errorCode = ro.debugMessage,
            onDismiss = onDismiss,
        )
        // Empty draws nothing at all.
        AddPositionResultRO.Empty -> {
            /* No-op */
        }
    }
}

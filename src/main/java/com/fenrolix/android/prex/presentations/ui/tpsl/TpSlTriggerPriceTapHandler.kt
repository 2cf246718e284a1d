/*
 * Detects a complete press-and-release on the trigger price input and forwards it to the
 * user-action handler.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

class TpSlTriggerPriceTapHandler(private val tpSlUserAction: TpSlUserAction) {
    /**
     * Reports a completed tap on the trigger input, observed in the initial pass.
     */
    suspend fun AwaitPointerEventScope.awaitTriggerInputClick() {
        // Listening in the Initial pass sees the press before child elements, such as a text
        // field, can consume it. A cancelled or consumed release returns null and is not reported.
        awaitFirstDown(pass = PointerEventPass.Initial)
        if (waitForUpOrCancellation(pass = PointerEventPass.Initial) != null) {
            tpSlUserAction.onTpSlTriggerInputClicked()
        }
    }
}

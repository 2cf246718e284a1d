/*
 * Builds the withdrawal preview sheet from the amount RO and wires its two buttons, both of which
 * close the sheet first. Cancel then reopens the software keyboard, and confirm asks the user
 * action to request withdrawal verification. With no keyboard controller, cancel only closes the
 * sheet.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.fenrolix.core.overlay.SheetController

internal class WithdrawalPreviewSheetContent(
    private val ro: WithdrawalAmountRO,
    private val sheetController: SheetController,
    private val keyboardController: SoftwareKeyboardController?,
    private val userAction: WithdrawalAmountUserAction,
) {
    @Composable
    operator fun invoke() {
        WithdrawalPreviewSheet(
            ro,
            onCancelButtonClick = {
                sheetController.closeSheet()
                keyboardController?.show()
            },
            onConfirmButtonClick = {
                sheetController.closeSheet()
                userAction.onWithdrawalVerificationRequestButtonClicked()
            },
        )
    }
}

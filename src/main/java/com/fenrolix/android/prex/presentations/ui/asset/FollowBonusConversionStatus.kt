/*
 * Drives the bottom sheet and alert dialog from a bonus conversion status. While the status is
 * loading, it shows the conversion sheet in its loading state. On success or failure, it closes
 * the sheet and reports the close to the user-action handler; a failure also shows a dialog with
 * the status message.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.entities.asset.bonus.BonusConversionStatus
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.overlay.AlertDialogController
import com.fenrolix.core.overlay.SheetController

suspend fun followBonusConversionStatus(
    sheetController: SheetController,
    bonusConversionStatus: BonusConversionStatus,
    userAction: AssetUserAction,
    alertDialogController: AlertDialogController,
    bonusConversionFailedDialogTitle: String,
    dismissButtonText: String,
    assetItem: AssetItem,
) {
    // Acts only while a sheet is visible, so a status change that arrives after the sheet is
    // dismissed neither reopens it nor shows a dialog.
    if (!sheetController.bottomSheetState.isVisible()) return

    // Binding the status gives the Failure branch a smart-cast value to read its message from.
    when (val status = bonusConversionStatus) {
        BonusConversionStatus.Initial -> Unit
        BonusConversionStatus.Loading -> {
            sheetController.openSheet(CommonBottomSheet) {
                VipBonusConversionLoadingSheetContent(assetItem, sheetController, userAction).invoke()
            }
        }
        BonusConversionStatus.Success -> {
            sheetController.closeSheet()
            userAction.onConvertToUsdtBottomSheetClosed()
        }
        is BonusConversionStatus.Failure -> {
            sheetController.closeSheet()
            alertDialogController.show(
                title = bonusConversionFailedDialogTitle,
                message = status.message,
                confirmButtonText = dismissButtonText,
            )
            // The close is reported after the dialog is shown, the same as in the success branch.
            userAction.onConvertToUsdtBottomSheetClosed()
        }
    }
}

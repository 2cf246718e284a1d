/*
 * Builds a confirm bottom sheet that offers a deposit in place of inviting; its confirm button
 * runs the deposit action and then closes the sheet, while its back button only closes it.
 */
package com.fenrolix.android.prex.presentations.ui.socialReferral

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.ConfirmBottomSheet
import com.fenrolix.core.overlay.SheetController

internal class SocialReferralSheetContent(
    private val userAction: SocialReferralUserAction,
    private val sheetController: SheetController,
) {
    @Composable
    @JvmSuppressWildcards
    operator fun invoke() {
        // Remembered so the same lambda is reused across recompositions until userAction or
        // sheetController changes.
        val onDepositNow: () -> Unit = remember(userAction, sheetController) {
            {
                userAction.onClickDepositNow()
                // The sheet closes after onClickDepositNow, so the deposit action fires before the
                // sheet is dismissed.
                sheetController.closeSheet()
            }
        }
        val onBack: () -> Unit = remember(sheetController) {
            {
                sheetController.closeSheet()
            }
        }
        ConfirmBottomSheet("Get your reward without inviting", "Deposit a new 100+ USDT to skip invites and claim 10 USDT. Your current net deposit is N USDT.", "Deposit now", onDepositNow, onBack)
    }
}

/*
 * On composition, reports the delayed-network click with the estimated minutes, then shows the
 * delayed notice.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2

import androidx.compose.runtime.Composable
import com.fenrolix.core.overlay.SheetController

internal class NetworkDelayedNoticeDelayedSheet(
    private val userAction: WithdrawalFormUserAction,
    private val estTimeMin: String,
    private val sheetController: SheetController
) {
    @Composable
    operator fun invoke() {
        userAction.onClickNetworkDelayed(estTimeMin)
        // The sheet's button asks the shared controller to close it.
        DelayedNoticeBottomSheet({ sheetController.closeSheet() })
    }
}

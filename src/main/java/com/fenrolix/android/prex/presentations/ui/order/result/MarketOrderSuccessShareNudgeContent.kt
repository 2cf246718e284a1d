/*
 * Bottom sheet that asks the user to share a just-placed trade to the position feed and forwards
 * each button press to the order result user action callbacks.
 */
package com.fenrolix.android.prex.presentations.ui.order.result

import androidx.compose.runtime.Composable
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.AlertBottomSheet
import com.fenrolix.core.overlay.SheetController

@Composable
internal fun MarketOrderSuccessShareNudgeContent(
    sheetController: SheetController,
    orderResultUserAction: OrderResultBaseUserAction
) {
    // Both buttons close the sheet first and then record the nudge as shown. Confirm also triggers
    // the share, while cancel instead runs the same handler as the result screen's done button.
    AlertBottomSheet(
        title = "Share this trade in the feed?",
        message = "Share your trade in the feed and engage with fellow trader.",
        confirmButtonText = "Share now",
        onClickConfirm = {
            sheetController.closeSheet()
            orderResultUserAction.onClickConfirmShareToFeedNudge()
            orderResultUserAction.onShareToPositionFeedNudgeShowed()
        },
        onClickCancel = {
            sheetController.closeSheet()
            orderResultUserAction.onShareToPositionFeedNudgeShowed()
            orderResultUserAction.onClickOrderResultDoneBtn()
        },
    )
}

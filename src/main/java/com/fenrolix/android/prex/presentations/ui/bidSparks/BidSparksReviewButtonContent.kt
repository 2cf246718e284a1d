package com.fenrolix.android.prex.presentations.ui.bidSparks

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.fenrolix.core.overlay.SheetController

/** Confirm sheet content: dismissing reopens the keyboard, confirming requests the bid. */
internal fun BidSparksReviewButtonContent(
    ro: BidSparksRO,
    sheetController: SheetController,
    keyboard: SoftwareKeyboardController?,
    userAction: BidSparksUserAction
): @Composable () -> Unit = {
    BidSparksConfirmSheet(ro, { sheetController.closeSheet(); keyboard?.show() }, { sheetController.closeSheet(); userAction.onRequestBid() }, { sheetController.closeSheet(); keyboard?.show() })
}

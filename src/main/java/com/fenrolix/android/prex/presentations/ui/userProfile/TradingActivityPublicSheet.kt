/*
 * Opens a common bottom sheet saying the user's trading activity is now public;
 * collectTradingActivityPublic calls it each time its flow emits false.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile

import com.fenrolix.android.prex.presentations.ui.userProfile.setting.composable.ConfirmPublicDoneBottomSheet
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.overlay.SheetController

internal fun SheetController.openTradingActivityPublicSheet() {
    openSheet(CommonBottomSheet) {
        // The final lambda only calls closeSheet, dismissing this sheet.
        ConfirmPublicDoneBottomSheet(
            "Your trading activity is now public",
            "Your detailed trading activity, including position activities, is now visible to other users.",
            "Done",
            { closeSheet() }
        )
    }
}

/*
 * Opens a common bottom sheet saying the user's performance is now public;
 * collectPerformancePublic calls it each time its flow emits false.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile

import com.fenrolix.android.prex.presentations.ui.userProfile.setting.composable.ConfirmPublicDoneBottomSheet
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.overlay.SheetController

internal fun SheetController.openPerformancePublicSheet() {
    openSheet(CommonBottomSheet) {
        // The final lambda only calls closeSheet, dismissing this sheet.
        ConfirmPublicDoneBottomSheet(
            "Your performance is now public",
            "Your performance including position size, and P&L are now visible to other users.",
            "Done",
            { closeSheet() }
        )
    }
}

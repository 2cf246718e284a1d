package com.fenrolix.android.prex.presentations.ui.socialReferral

import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.overlay.SheetController

class SocialRewardWithBoostItemBottomSheet (
    private val sheetController: SheetController,
    private val finalRewardAmount: Int
) {
    fun showRewardHubBottomSheet(
        onClickCTAButton: () -> Unit,
    ) {
        // This calls the same-named composable function, not this class: the named arguments don't
        // match the constructor.
        sheetController.openSheet(
            type = CommonBottomSheet,
            content = {
                SocialRewardWithBoostItemBottomSheet(
                    onClickCTAButton = onClickCTAButton,
                    finalRewardAmount = finalRewardAmount
                )
            },
        )
    }
}

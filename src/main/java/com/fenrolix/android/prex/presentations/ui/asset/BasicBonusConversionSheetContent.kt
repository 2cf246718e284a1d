/*
 * Shows the bottom sheet for basic-tier bonus conversion, wiring its close button and VIP
 * eligibility link to the sheet controller and the asset user action.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composable
import com.fenrolix.core.overlay.SheetController

class BasicBonusConversionSheetContent(
    private val sheetController: SheetController,
    private val userAction: AssetUserAction,
) {
    @Composable
    fun Content() {
        // The eligibility link closes the sheet first, then runs the user action.
        BonusConversionForBasicBottomSheet(
            onCloseButtonClick = { sheetController.closeSheet() },
            onSeeYourVIPEligibilityClick = {
                sheetController.closeSheet()

                userAction.onSeeYourVIPEligibilityClick()
            }
        )
    }
}

/*
 * Wraps the shared perpetual info sheet so its funding-fee learn-more action closes the open
 * sheet, then reports the click to the user action.
 */
package com.fenrolix.trade.presentation.home.explore

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.fenrolix.core.overlay.SheetController
import com.fenrolix.trade.presentation.home.PerpetualInfoSheet

internal class ExploreTabHeaderPerpetualInfoSheet(
    private val sheetController: SheetController,
    private val userAction: UserAction,
) {
    @Composable
    operator fun invoke() {
        // Keyed on both dependencies, so recompositions reuse one lambda until either instance
        // changes.
        val onLearnMore = remember(sheetController, userAction) {
            {
                sheetController.closeSheet()
                userAction.onFundingFeeLearnMoreClicked()
            }
        }
        PerpetualInfoSheet(
            onFundingFeeLearnMoreClick = onLearnMore,
        )
    }
}

/*
 * Renders the high-volume carousel entry, with a 32 dp gap below it. Item clicks and see-all
 * clicks go to the user-action handler. Tapping the info icon opens a common bottom sheet through
 * the sheet controller and then reports the tap.
 */
package com.fenrolix.trade.presentation.home.explore

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.overlay.SheetController

/**
 * item for high volume carousel
 */
internal class ExploreTabItemsHighVolume(
    private val ro: ExploreTabRO,
    private val userAction: UserAction,
    private val sheetController: SheetController,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Each handler is wrapped in remember, keyed on the objects it captures. The same lambda
        // instance is then reused across recompositions until userAction or sheetController
        // changes.
        SymbolCarousel(
            tag = "carousel_no5",
            carousel = ro.highVolume,
            onItemClicked = remember(userAction) { userAction::onHighVolumeItemClicked },
            onInfoIconClicked = remember(sheetController, userAction) {
                {
                    // The sheet opens before the tap is reported, and its content is the shared
                    // lambda1 from ExploreTabComposableSingletons.
                    sheetController.openSheet(
                        sheet = CommonBottomSheet,
                        content = ExploreTabComposableSingletons.lambda1
                    )
                    userAction.onCarouselInfoClicked()
                }
            },
            onSeeAllButtonClicked = remember(userAction) { { type ->  userAction.onSeeAllButtonClicked(type)} },
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}

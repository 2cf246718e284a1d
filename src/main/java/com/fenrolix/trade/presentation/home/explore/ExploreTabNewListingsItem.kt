/*
 * Renders the new listings carousel followed by a 32 dp gap as one lazy-list item. It reads
 * ro.newListings, remembers an item-click callback and a see-all callback, each rebuilt only when
 * userAction changes, and passes them to SymbolCarousel labelled "carousel_no2". When tracing is
 * on, the whole body sits inside one trace section.
 */
package com.fenrolix.trade.presentation.home.explore

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.trade.SelectionType

internal class ExploreTabNewListingsItem(
    private val ro: ExploreTabRO,
    private val userAction: UserAction,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x11 == 16) && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                -1210176409,
                changed,
                -1,
                "com.fenrolix.trade.presentation.home.explore.ExploreTabItems.<anonymous>.<anonymous>.<anonymous> (ExploreTab.kt:441)"
            )
        }
        val newListings = ro.newListings

        // Each callback is remembered and only recreated when userAction changes.
        composer.startReplaceGroup(-878492818)
        val itemClickChanged = composer.changedInstance(userAction)
        var onItemClicked = composer.rememberedValue()
        if (itemClickChanged || onItemClicked === Composer.Empty) {
            // A bound method reference captures the current userAction just as a lambda would, so
            // it follows the same rule and is rebuilt when changedInstance reports a new instance;
            // the cast below requires onNewListingItemClicked to accept a single Int.
            onItemClicked = userAction::onNewListingItemClicked
            composer.updateRememberedValue(onItemClicked)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-878489965)
        val seeAllChanged = composer.changedInstance(userAction)
        var onSeeAllButtonClicked = composer.rememberedValue()
        if (seeAllChanged || onSeeAllButtonClicked === Composer.Empty) {
            // Routes see-all the same way as the other carousel items; the carousel decides which
            // SelectionType to pass.
            onSeeAllButtonClicked = { type: SelectionType -> userAction.onSeeAllButtonClicked(type) }
            composer.updateRememberedValue(onSeeAllButtonClicked)
        }
        composer.endReplaceGroup()

        SymbolCarousel(
            "carousel_no2",
            newListings,
            onItemClicked as (Int) -> Unit,
            null,
            onSeeAllButtonClicked as (SelectionType) -> Unit,
            composer,
            6,
            8
        )
        // Keeps a 32 dp gap below the new listings carousel within this item.
        Spacer(
            Modifier.Companion.height(32.dp),
            composer,
            6
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

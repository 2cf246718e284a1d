/*
 * Renders the favorites carousel followed by a 32 dp gap as one lazy-list item. It reads
 * ro.favorites and remembers two callbacks, one forwarding an Int position to
 * onFavoriteItemClicked and one forwarding a SelectionType to onSeeAllButtonClicked. Both are
 * rebuilt only when userAction changes and are passed to SymbolCarousel labelled "carousel_no7".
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

internal class ExploreTabSymbolCarouselItem(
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
                1022605258,
                changed,
                -1,
                "com.fenrolix.trade.presentation.home.explore.ExploreTabItems.<anonymous>.<anonymous>.<anonymous> (ExploreTab.kt:394)"
            )
        }
        val favorites = ro.favorites

        // Each callback is remembered and only recreated when userAction changes.
        composer.startReplaceGroup(-878569357)
        val itemClickChanged = composer.changedInstance(userAction)
        var onItemClicked = composer.rememberedValue()
        if (itemClickChanged || onItemClicked === Composer.Empty) {
            // The Int comes from SymbolCarousel and is passed through unchanged; because the
            // lambda captures userAction, it is tied to changedInstance.
            onItemClicked = { position: Int -> userAction.onFavoriteItemClicked(position) }
            composer.updateRememberedValue(onItemClicked)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-878566349)
        val seeAllChanged = composer.changedInstance(userAction)
        var onSeeAllButtonClicked = composer.rememberedValue()
        if (seeAllChanged || onSeeAllButtonClicked === Composer.Empty) {
            onSeeAllButtonClicked = { type: SelectionType -> userAction.onSeeAllButtonClicked(type) }
            composer.updateRememberedValue(onSeeAllButtonClicked)
        }
        composer.endReplaceGroup()

        // The fourth argument is null, and both callbacks are cast from the Any? that
        // rememberedValue returns; a slot holding another type would fail that cast at runtime.
        SymbolCarousel(
            "carousel_no7",
            favorites,
            onItemClicked as (Int) -> Unit,
            null,
            onSeeAllButtonClicked as (SelectionType) -> Unit,
            composer,
            6,
            8
        )
        Spacer(
            Modifier.Companion.height(32.dp),
            composer,
            6
        )

        // Closes the trace section opened above, under the same isTraceInProgress check.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

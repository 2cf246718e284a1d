/*
 * Renders the hot trading pairs carousel followed by a 32 dp gap as one lazy-list item. It reads
 * ro.hotTradingPairs, remembers two callbacks keyed on userAction, one forwarding an Int position
 * on item click and one forwarding a SelectionType on see-all, and passes both to SymbolCarousel
 * with the "carousel_no9" label and a null fourth argument. Trace calls bracket the work when
 * tracing is on.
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

internal class ExploreTabHotTradingPairsItem(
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
                965739912,
                changed,
                -1,
                "com.fenrolix.trade.presentation.home.explore.ExploreTabItems.<anonymous>.<anonymous>.<anonymous> (ExploreTab.kt:429)"
            )
        }
        val hotTradingPairs = ro.hotTradingPairs

        // Each callback is remembered and only recreated when userAction changes.
        composer.startReplaceGroup(-878511367)
        val itemClickChanged = composer.changedInstance(userAction)
        var onItemClicked = composer.rememberedValue()
        if (itemClickChanged || onItemClicked === Composer.Empty) {
            // The lambda captures userAction, which is why a new userAction instance must
            // invalidate it; keeping the old lambda would send clicks to the previous handler.
            onItemClicked = { position: Int -> userAction.onHotTradingPairItemClicked(position) }
            composer.updateRememberedValue(onItemClicked)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-878508173)
        val seeAllChanged = composer.changedInstance(userAction)
        var onSeeAllButtonClicked = composer.rememberedValue()
        if (seeAllChanged || onSeeAllButtonClicked === Composer.Empty) {
            // The SelectionType is supplied by the carousel, so the same onSeeAllButtonClicked
            // handler serves this and the other carousel items in this package, which are told
            // apart by that value.
            onSeeAllButtonClicked = { type: SelectionType -> userAction.onSeeAllButtonClicked(type) }
            composer.updateRememberedValue(onSeeAllButtonClicked)
        }
        composer.endReplaceGroup()

        SymbolCarousel(
            "carousel_no9",
            hotTradingPairs,
            onItemClicked as (Int) -> Unit,
            null,
            onSeeAllButtonClicked as (SelectionType) -> Unit,
            composer,
            6,
            8
        )
        // The Spacer is emitted after the carousel inside the same item, so the 32 dp gap scrolls
        // together with it.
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

/*
 * Renders the top traders' open positions as a rolling banner, followed by a 32 dp gap, as one
 * lazy-list item. Besides ExploreTabRO and UserAction, it holds the list's LazyListState so the
 * banner can be told whether the list is being scrolled. Invoke builds a full-width, horizontally
 * padded modifier with placeholder state taken from ro.showPlaceholder, remembers three callbacks
 * keyed on userAction, and passes everything to PositionRollingBanner inside an optional trace
 * section.
 */
package com.fenrolix.trade.presentation.home.explore

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.trade.presentation.component.topTradersPositions.PositionRollingBanner
import com.fenrolix.trade.presentation.component.topTradersPositions.TopTradersPositionsRO

internal class ExploreTabPositionRollingBannerItem(
    private val ro: ExploreTabRO,
    private val lazyListState: LazyListState,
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
                -1096445717,
                changed,
                -1,
                "com.fenrolix.trade.presentation.home.explore.ExploreTabItems.<anonymous>.<anonymous>.<anonymous> (ExploreTab.kt:371)"
            )
        }

        // Built fresh on every run rather than remembered; the 16 dp horizontal padding is applied
        // on both sides inside the full width.
        val itemModifier = Modifier.Companion
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .prexPlaceholder(
                ro.showPlaceholder
            )
        val openPositions = ro.topTradersOpenPositionsRO.openPositions
        // isScrollInProgress is snapshot state read during composition, so this item recomposes
        // whenever scrolling starts or stops and the banner receives the updated flag.
        val isScrolling = lazyListState.isScrollInProgress

        // Each callback is remembered and only recreated when userAction changes.
        composer.startReplaceGroup(-878597605)
        val positionClickChanged = composer.changedInstance(userAction)
        var onPositionClicked = composer.rememberedValue()
        if (positionClickChanged || onPositionClicked === Composer.Empty) {
            // Forwards the tapped TopTradersPositionsRO.Position object exactly as the banner
            // supplies it, rather than an Int index as the carousel items do.
            onPositionClicked = { position: TopTradersPositionsRO.Position -> userAction.onClickTopTradersOpenPositionItem(position) }
            composer.updateRememberedValue(onPositionClicked)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-878592450)
        val learnMoreChanged = composer.changedInstance(userAction)
        var onClickLearnMoreButton = composer.rememberedValue()
        if (learnMoreChanged || onClickLearnMoreButton === Composer.Empty) {
            onClickLearnMoreButton = { userAction.onClickLearnMoreTopTradersOpenPosition() }
            composer.updateRememberedValue(onClickLearnMoreButton)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-878586850)
        val seeAllChanged = composer.changedInstance(userAction)
        var onSeeAllButtonClicked = composer.rememberedValue()
        if (seeAllChanged || onSeeAllButtonClicked === Composer.Empty) {
            // Unlike the carousel items, this see-all callback takes no argument and calls a
            // positions-specific handler.
            onSeeAllButtonClicked = { userAction.onClickTopTradersPositionsSeeAllButton() }
            composer.updateRememberedValue(onSeeAllButtonClicked)
        }
        composer.endReplaceGroup()

        PositionRollingBanner(
            itemModifier,
            openPositions,
            isScrolling,
            onPositionClicked as (TopTradersPositionsRO.Position) -> Unit,
            onClickLearnMoreButton as () -> Unit,
            onSeeAllButtonClicked as () -> Unit,
            composer,
            0,
            0
        )

        // Adds a 32 dp gap below the banner, emitted within the same item.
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

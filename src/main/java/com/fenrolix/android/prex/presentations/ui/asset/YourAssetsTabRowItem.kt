/*
 * Renders one lazy-list row with a holdings tab selector on the left and a History button on the
 * right. Picking a tab writes the chosen PositionsTab into the shared MutableState, which the
 * selector reads back as its current tab, and then reports it to AssetUserAction. The History icon
 * and label share one click handler that calls clickSpotTradeHistory. The placeholder flag goes
 * straight to the selector.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.asset.PositionsTab
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.underline
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Lazy-list item content held as an object. The selected tab is read from and written to the
 * caller-owned MutableState, not held here.
 */
class YourAssetsTabRowItem(
    private val selectedSpotPositionTab: MutableState<PositionsTab>,
    private val assetUiData: AssetUiData,
    private val assetUserAction: AssetUserAction,
    private val showPlaceholder: Boolean,
) : @Composable (LazyItemScope) -> Unit {
    /**
     * The LazyItemScope parameter is unused; weight comes from the Row's own scope.
     */
    @Composable
    override fun invoke(
        scope: LazyItemScope,
    ) {
        // Full width with 16dp side padding; the height wraps the taller child, and both children
        // are centred vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the selector all leftover width, so the history button keeps its
            // natural size at the row's end.
            YourHoldingsTabSelector(
                modifier = Modifier.weight(1f),
                data = assetUiData,
                tab = selectedSpotPositionTab.value,
                onSelectYourHoldingsTab = remember(selectedSpotPositionTab, assetUserAction) {
                    { _: Int, tab: PositionsTab ->
                        selectedSpotPositionTab.value = tab
                        // The state is written before the action call, so the new tab is already
                        // stored when clickSpotPositionTab runs; the Int index argument is
                        // ignored.
                        assetUserAction.clickSpotPositionTab(tab)
                    }
                },
                showPlaceholder = showPlaceholder,
            )

            // Remembered per assetUserAction, so singleClickable gets the same lambda across
            // recompositions.
            val tabHistoryBtnOnClick = remember(assetUserAction) { { assetUserAction.clickSpotTradeHistory() } }
            // The click modifier sits on the whole icon-and-label Row, so tapping either one calls
            // clickSpotTradeHistory.
            val tabHistoryBtnModifier = Modifier.singleClickable(
                onClick = tabHistoryBtnOnClick,
            )

            // spacedBy puts a 4dp gap between the 16dp icon and the label.
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = tabHistoryBtnModifier,
            ) {
                // Tagged tab_history_icon through taid, so lookups by that string must change with
                // it.
                PrexIcon(
                    modifier = Modifier
                        .size(16.dp)
                        .taid("tab_history_icon"),
                    resId = R.drawable.ic_history_s,
                    tint = PrexTheme.fdsColor.contentDefaultLevel4,
                )

                // The label and its underline take the icon's contentDefaultLevel4 colour;
                // underline receives 0.8dp and 1.8dp.
                PrexText(
                    text = stringResource(R.string.Assets_r250401_History),
                    modifier = Modifier.underline(PrexTheme.fdsColor.contentDefaultLevel4, 0.8.dp, 1.8.dp),
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textStrongM,
                )
            }
        }
    }
}

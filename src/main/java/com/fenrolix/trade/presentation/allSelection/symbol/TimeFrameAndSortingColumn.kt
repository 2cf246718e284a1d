/*
 * Builds a lazy-list row for a tab whose time frame is a selectable group. The row shows a chip
 * group of the group's options above a sorting panel titled "Name". Choosing a chip sends the
 * interval to userAction.onClickTimeFrameInterval. Clicking the panel sends the position of the
 * selected time frame as the sorting index. The displayType check at the start must pass before
 * any of the casts below run.
 */
package com.fenrolix.trade.presentation.allSelection.symbol

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.presentation.allSelection.AllSelectionsTabType
import com.fenrolix.trade.presentation.allSelection.selectionType
import com.fenrolix.trade.presentation.component.carousel.TimeFrameDisplayType
import com.fenrolix.trade.presentation.component.carousel.TimeFrameSelectChipGroup
import com.fenrolix.trade.presentation.component.selection.tabTopMovers
import com.fenrolix.trade.presentation.component.selection.TopMoversSortingPanel
import kotlin.ranges.coerceAtLeast

internal class TimeFrameAndSortingColumn(
    private val ro: SymbolListTabRO,
    private val userAction: UserAction,
    private val tab: AllSelectionsTabType
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Throws IllegalArgumentException for any other display type, so the casts to
        // SelectableGroup below are only reached when they hold.
        require(ro.timeFrame.displayType is TimeFrameDisplayType.SelectableGroup)
        Column(
            modifier = Modifier
                .background(PrexTheme.fdsColor.bgDefaultLevel0)
                .padding(vertical = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // One modifier is built per option, in the same order as options, and the current
            // selection is passed as interval.
            TimeFrameSelectChipGroup(
                modifier = Modifier.fillMaxWidth(),
                options = (ro.timeFrame.displayType as TimeFrameDisplayType.SelectableGroup).options,
                optionModifiers = (ro.timeFrame.displayType as TimeFrameDisplayType.SelectableGroup).options.map { Modifier.tabTopMovers(it) },
                interval = (ro.timeFrame.displayType as TimeFrameDisplayType.SelectableGroup).selected,
                onSelect = { interval -> userAction.onClickTimeFrameInterval(interval) }
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The click reads the selection at the moment it fires and sends that selection's
            // position in options. Example: with three options and the second selected, it sends
            // 1. If the selection is not found, indexOf gives -1, which is raised to 0.
            TopMoversSortingPanel(
                modifier = Modifier.fillMaxWidth(),
                title = "Name",
                ro = ro.sorting,
                onClick = {
                    val selectedTimeFrame =
                        (ro.timeFrame.displayType as TimeFrameDisplayType.SelectableGroup).selected
                    val timeFrameIndex =
                        (ro.timeFrame.displayType as TimeFrameDisplayType.SelectableGroup).options.indexOf(
                            selectedTimeFrame
                        )
                    userAction.onSortingItemSelected(
                        tab.selectionType,
                        timeFrameIndex.coerceAtLeast(0)
                    )
                }
            )
        }
    }
}

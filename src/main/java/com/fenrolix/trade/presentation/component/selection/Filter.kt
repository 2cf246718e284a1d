/*
 * Draws a horizontally scrolling row of filter titles, each followed by a stacked pair of
 * ascending and descending arrow icons. SelectionFilter marks each title equal to
 * ro.selectedFilter as selected and passes it ro.selectedSorting, while every other title gets
 * Sorting.None. The three color helpers then turn that state into neutral1 for the active title or
 * arrow and neutral3 otherwise.
 */
package com.fenrolix.trade.presentation.component.selection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
fun SelectionFilter(
    modifier: Modifier = Modifier,
    ro: SelectionFilterRO,
) {
    LazyRow(
        modifier = modifier,
    ) {
        // Selection is decided by string equality, so if ro.filters holds the same title twice,
        // both entries show as selected.
        items(ro.filters) { title ->
            val selected = title == ro.selectedFilter
            Item(
                title = title,
                selected = selected,
                sorting = if (selected) ro.selectedSorting else Sorting.None,
            )
        }
    }
}

@Composable
private fun Item(
    modifier: Modifier = Modifier,
    title: String,
    selected: Boolean,
    sorting: Sorting,
) {
    Row(
        modifier = modifier,
    ) {
        PrexText(
            text = title,
            color = itemTitleColor(selected = selected),
            style = PrexTheme.typeScale.textStrongS,
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The ascending arrow sits on top, then a 1 dp gap, then the descending arrow.
        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(vertical = 2.dp, horizontal = 4.dp),
        ) {
            PrexIcon(
                resId = R.drawable.ic_filter_sort_asc,
                tint = itemTopArrowColor(sorting = sorting),
            )
            Spacer(modifier = Modifier.height(1.dp))
            PrexIcon(
                resId = R.drawable.ic_filter_sort_desc,
                tint = itemBottomArrowColor(sorting = sorting),
            )
        }
    }
}

@Composable
private fun itemTitleColor(selected: Boolean): Color {
    return if (selected) PrexTheme.color.neutral1 else PrexTheme.color.neutral3
}

@Composable
private fun itemTopArrowColor(sorting: Sorting): Color {
    // With Sorting.Asc only the top arrow is lit, and with Sorting.None both arrows stay neutral3.
    return if (sorting == Sorting.Asc) PrexTheme.color.neutral1 else PrexTheme.color.neutral3
}

@Composable
private fun itemBottomArrowColor(sorting: Sorting): Color {
    return if (sorting == Sorting.Desc) PrexTheme.color.neutral1 else PrexTheme.color.neutral3
}

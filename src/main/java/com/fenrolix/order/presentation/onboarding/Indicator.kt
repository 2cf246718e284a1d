/*
 * Draws a row of numbered circles, one for each pager page, and highlights the page the pager is
 * on now. IndicatorRow reads pageCount and currentPage from the PagerState and passes each index
 * to Item. Item picks its theme colors from the selected flag and shows the page number. Because
 * currentPage is read during composition, the row recomposes when the pager moves to another page.
 */
package com.fenrolix.order.presentation.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun IndicatorRow(
    modifier: Modifier = Modifier,
    state: PagerState,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // One 24dp circle per page; a pageCount of 0 leaves the row empty.
        repeat(state.pageCount) { index ->
            Item(
                modifier = Modifier
                    .size(24.dp),
                index = index,
                selected = index == state.currentPage,
            )
        }
    }
}

@Composable
private fun Item(
    modifier: Modifier = Modifier,
    index: Int,
    selected: Boolean,
) {
    val bgColor = if (selected) {
        PrexTheme.fdsColor.bgDefaultLevel4
    } else {
        PrexTheme.fdsColor.bgInteractionDisabled
    }

    val contentColor = if (selected) {
        PrexTheme.fdsColor.contentDefaultLevel0
    } else {
        PrexTheme.fdsColor.contentDefaultLevel1
    }

    // Labels are 1-based, so index 0 shows "1" and index 2 shows "3"; the string is rebuilt only
    // when index changes.
    val text = remember(index) {
        "${index + 1}"
    }

    Box(
        modifier = modifier.background(
            color = bgColor,
            shape = CircleShape
        ),
        contentAlignment = Alignment.Center
    ) {
        PrexText(
            text = text,
            color = contentColor,
            style = PrexTheme.typeScale.textStrongM
        )
    }
}

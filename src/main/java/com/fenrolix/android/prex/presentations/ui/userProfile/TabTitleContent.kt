/*
 * Draws one tab's title as its name, centered in a row that fills the tab's height and colored by
 * the tab style.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.core.component.PrexTabRowStyle
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

internal class TabTitleContent(
    private val tab: UserProfileVO.ContentsTab,
    private val style: PrexTabRowStyle,
    private val pagerState: PagerState
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tab counts as selected when the pager's current page equals the tab's ordinal,
            // the same index scrollToTab animates to. Reading currentPage during composition lets
            // the color follow page changes.
            PrexText(
                text = tab.tabName,
                modifier = Modifier,
                textAlign = TextAlign.Center,
                style = PrexTheme.typeScale.textStrongL,
                color = style.tabTextColor(pagerState.currentPage == tab.ordinal)
            )
        }
    }
}

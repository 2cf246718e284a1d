/*
 * Renders the rolling FOMO banner as one lazy-list item. The banner sits between two full-width
 * 8dp strips in the level-0 content color. Column spacing puts 32dp between strip, banner and
 * strip, and a 32dp spacer follows. While the overview's showPlaceHolder flag is set, the banner
 * is drawn with the placeholder modifier. Banner clicks and views go to the EarnUserAction.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.presentations.ui.earn.EarnUserAction
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.presentation.component.fomo.FomoRollingBanner

@Composable
internal fun LazyItemScope.EarnOverviewBodyFomoRollingBannerItem(
    earnOverviewRO: EarnTabOverviewRO,
    isScrolling: Boolean,
    userAction: EarnUserAction,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(32.dp),
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(PrexTheme.fdsColor.contentDefaultLevel0)
        )
        // isScrolling is passed through unchanged as isPageScrolling. The clicked item is
        // forwarded to clickFomoRollingBanner, while the view callback calls viewFomoRollingBanner
        // with no arguments.
        FomoRollingBanner(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .prexPlaceholder(earnOverviewRO.showPlaceHolder),
            ro = earnOverviewRO.fomoRollingBanner,
            isPageScrolling = isScrolling,
            onItemClick = { userAction.clickFomoRollingBanner(it) },
            onItemView = { userAction.viewFomoRollingBanner() },
        )
        Box(
            Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(PrexTheme.fdsColor.contentDefaultLevel0)
        )
    }
    // The spacer is outside the Column, so spacedBy does not add to it. The gap below the bottom
    // strip is exactly this 32dp.
    Spacer(Modifier.height(32.dp))
}

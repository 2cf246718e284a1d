/*
 * Adds the earn tab's content to a lazy list as four separate items, so the list composes each one
 * only as it scrolls into view. All four items read the same EarnTabOverviewRO, and every tap goes
 * back through the single EarnUserAction.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.earn.EarnStakeTab
import com.fenrolix.android.prex.presentations.ui.earn.EarnPageRO
import com.fenrolix.android.prex.presentations.ui.earn.EarnStakeTabRow
import com.fenrolix.android.prex.presentations.ui.earn.EarnUserAction

/**
 * The earn tab's body: the earn/launch-pool tab row (as the stake body opens with it), then the
 * overview's banner, ways-to-earn and rolling-banner items.
 */
internal fun LazyListScope.earnOverviewBody(
    lazyListState: LazyListState,
    earnOverviewRO: EarnTabOverviewRO,
    userAction: EarnUserAction,
    earnPageRO: EarnPageRO,
    showStakeTabReddot: Boolean,
    showStakeTab: Boolean,
    isScrolling: Boolean,
) {
    item {
        // While showPlaceHolder is true, the tab row is drawn in its loading state. onTabClick is
        // a bound reference, so taps go straight to clickEarnStakeTab.
        EarnStakeTabRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            tab = EarnStakeTab.EARN,
            isLoading = earnOverviewRO.showPlaceHolder,
            showLaunchPoolDot = showStakeTabReddot,
            showLaunchPool = showStakeTab,
            onTabClick = userAction::clickEarnStakeTab
        )
        // The 8dp gap belongs to the same item as the tab row, so the two scroll together.
        Spacer(modifier = Modifier.height(8.dp))
    }
    item {
        EarnOverviewBodyBannerItem(earnOverviewRO, userAction)
    }
    item {
        EarnOverviewBodyWaysToEarnItem(earnOverviewRO, earnPageRO, userAction)
    }
    item {
        // isScrolling reaches only this item, which passes it on to the rolling banner.
        EarnOverviewBodyFomoRollingBannerItem(earnOverviewRO, isScrolling, userAction)
    }
}

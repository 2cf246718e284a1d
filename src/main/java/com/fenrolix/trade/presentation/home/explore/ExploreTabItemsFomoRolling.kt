/*
 * Renders the rolling-banner entry of the explore tab's lazy list, with a 32 dp gap below it. The
 * class keeps the tab's render object, the list's scroll state and the user-action handler. invoke
 * takes the banner data and the placeholder flag from the render object, and it forwards item
 * clicks and views to the handler.
 */
package com.fenrolix.trade.presentation.home.explore

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.trade.presentation.component.fomo.FomoRollingBanner

/**
 * item for FomoRollingBanner
 */
internal class ExploreTabItemsFomoRolling(
    private val ro: ExploreTabRO,
    private val lazyListState: LazyListState,
    private val userAction: UserAction,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reading lazyListState.isScrollInProgress here makes this item recompose whenever
        // scrolling starts or stops, and the banner gets that flag. Clicks pass the clicked item
        // along, while views carry no argument.
        FomoRollingBanner(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .prexPlaceholder(visible = ro.showPlaceholder),
            title = "Recent top gainers",
            ro = ro.fomoRollingBannerRO,
            isPageScrolling = lazyListState.isScrollInProgress,
            onItemClick = { userAction.clickFomoRollingBanner(it) },
            onItemView = { userAction.viewFomoRollingBanner() }
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}

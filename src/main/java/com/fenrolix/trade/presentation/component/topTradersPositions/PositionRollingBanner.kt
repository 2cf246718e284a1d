package com.fenrolix.trade.presentation.component.topTradersPositions

import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState

/**
 * Stiffness 400f is Compose's medium-low spring; getNextPage picks the target page.
 */
internal suspend fun PagerState.animateToNextPage() {
    animateScrollToPage(
        page = getNextPage(this),
        animationSpec = spring(stiffness = 400f)
    )
}

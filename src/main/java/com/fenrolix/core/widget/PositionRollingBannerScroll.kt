/*
 * Moves a pager forward one page using a medium-low stiffness spring animation.
 */
package com.fenrolix.core.widget

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState

suspend fun PagerState.scrollToNextPage(){
    // Suspends while the animation runs, so it needs a coroutine.
    animateScrollToPage(
        page = currentPage + 1,
        animationSpec = spring(stiffness = Spring.StiffnessMediumLow)
    )
}

package com.fenrolix.core.component.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * A pager state that lands on initialPage: first when created, and again whenever initialPage
 * changes (e.g. once the screen's data has loaded).
 */
@Composable
fun rememberLandingPagerState(
    initialPage: Int = 0,
    pageCount: () -> Int,
): PagerState {
    val state = rememberPagerState(initialPage = initialPage, pageCount = pageCount)
    LaunchedEffect(initialPage) {
        if (state.currentPage != initialPage) {
            state.scrollToPage(initialPage)
        }
    }
    return state
}

/*
 * Builds a two-tab color preview screen, with a tab row over a horizontal pager that share one
 * pager state. Tapping a tab starts an animated scroll, and the tab row's selected index reads the
 * pager's current page, so the pager decides which tab is highlighted. colorPreviewPages then
 * picks each page's content from its index alone.
 */
package com.fenrolix.library.fds.foundation.color

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import kotlinx.coroutines.launch

/**
 * The pager scope is ignored and content is chosen by index, and indices other than 0 and 1 render
 * nothing, so this when and the labels list in colorPreviewScreen must grow together.
 */
internal val colorPreviewPages: @Composable (PagerScope, Int) -> Unit = { _, page ->
    when (page) {
        0 -> ColorPalettePreview()
        1 -> ColorSemanticsPreview()
    }
}

internal val colorPreviewScreen: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(FdsThemeImpl.fdsColor.bgDefaultLevel0),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val pages = remember { listOf("Palette", "Semantics") }
        // The page count is read from the labels list, here 2, so page indices 0 and 1 line up
        // with tab indices 0 and 1.
        val pagerState = rememberPagerState { pages.size }
        // Scrolling the pager is a suspend call, so tab clicks launch it in this scope, which is
        // cancelled when the screen leaves composition.
        val scope = rememberCoroutineScope()

        TabRow(
            modifier = Modifier.fillMaxWidth(),
            selectedTabIndex = pagerState.currentPage,
            containerColor = FdsThemeImpl.fdsColor.bgDefaultLevel0,
            contentColor = FdsThemeImpl.fdsColor.contentDefaultLevel4,
            tabs = {
                pages.forEachIndexed { i, tab ->
                    Text(
                        modifier = Modifier
                            .padding(16.dp)
                            .clickable { scope.launch { pagerState.animateScrollToPage(i) } },
                        textAlign = TextAlign.Center,
                        text = tab,
                        style = FdsThemeImpl.typeScale.textStrongM,
                    )
                }
            },
        )
        // Pages are switched only through the tabs above.
        HorizontalPager(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(16.dp),
            pageSpacing = 16.dp,
            userScrollEnabled = false,
            state = pagerState,
            pageContent = colorPreviewPages,
        )
    }
}

/*
 * Renders the insights page content at full size, but only after the page state reports its data
 * fetch trigger as done.
 */
package com.fenrolix.android.prex.presentations.ui.insight

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

@Composable
internal fun InsightPageLazyContent(
    lazyListState: LazyListState,
    roState: State<InsightPageRO>,
    paddingValues: PaddingValues
) {
    // Until isDataFetchTriggerDone is true nothing is emitted, so no list is laid out.
    if (roState.value.isDataFetchTriggerDone) {
        // Passes the current roState.value along with the list state it was given.
        InsightPageContent(
            modifier = Modifier.fillMaxSize(),
            ro = roState.value,
            lazyListState = lazyListState
        )
    }
}

/*
 * Renders the search page body as either a skeleton placeholder or the results list, chosen by
 * `ro.showPlaceHolder` on each recomposition. One list state is created here and passed to
 * `SearchResults`, so the keyboard-hiding effect watches the same scroll state that the results
 * list updates.
 */
package com.fenrolix.trade.presentation.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.prexPlaceholder

@Composable
fun SearchPageContent(
    modifier: Modifier = Modifier,
    ro: SearchRO,
    action: SearchUserAction
) {
    // The state is remembered at this level so it survives switching between placeholder and
    // results, and so the effect below can read it.
    val state = rememberLazyListState()
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // Hide the keyboard once the results list starts scrolling
    LaunchedEffect(state.isScrollInProgress) {
        // The effect restarts when scrolling stops as well as when it starts, so this check keeps
        // the stop from doing anything.
        if (state.isScrollInProgress) {
            // When no keyboard controller is available this is null and nothing is hidden.
            softwareKeyboardController?.hide()
        }
    }
    Column(modifier = modifier) {
        if (ro.showPlaceHolder) {
            Placeholder()
        } else {
            SearchResults(
                modifier = Modifier.fillMaxSize(),
                state = state,
                ro = ro.searchResultsRO,
                action = action
            )
        }
    }
}

@Composable
private fun Placeholder() {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp), verticalArrangement = Arrangement.spacedBy(30.dp)) {
        // Ten fixed 44dp shimmer bars spaced 30dp apart, independent of any loaded data.
        repeat(10) {
            Column {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                        .prexPlaceholder(visible = true)
                )
            }
        }
    }
}

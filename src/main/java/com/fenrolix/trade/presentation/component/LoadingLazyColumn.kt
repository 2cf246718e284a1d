/*
 * Shows a pull-to-refresh list: a LazyColumn inside BoxWithConstraints with the pull gesture
 * attached to the list. The caller's items are built inside a LoadingLazyListScope. DefaultLoading
 * draws a centered 24 dp spinner in the theme's primary blue and can be called only inside a box
 * scope.
 */
package com.fenrolix.trade.presentation.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.theme.PrexTheme

@ExperimentalMaterialApi
@Composable
fun LoadingLazyColumn(
    modifier: Modifier = Modifier,
    lazyListState: LazyListState,
    pullRefreshState: PullRefreshState,
    contentPadding: PaddingValues,
    contents: LoadingLazyListScope.() -> Unit
) {
    BoxWithConstraints(
        modifier = modifier,
    ) {
        // The caller's modifier goes to the outer box, and the list gets only the pull-refresh
        // modifier.
        LazyColumn(
            modifier = Modifier.pullRefresh(pullRefreshState),
            state = lazyListState,
            contentPadding = contentPadding,
        ) {
            // Hands the box scope and the shared pull refresh state to the item scope, along with
            // the list scope, so items can use the box constraints and the refresh state.
            contents(LoadingLazyListScope(this, this@BoxWithConstraints, pullRefreshState))
        }
    }
}

@Composable
private fun BoxScope.DefaultLoading() {
    // The spinner is centered by the box alignment, so it needs a box that fills the space it
    // should appear in.
    CircularProgressIndicator(
        modifier = Modifier
            .size(24.dp)
            .align(Alignment.Center),
        strokeWidth = 3.dp,
        color = PrexTheme.color.primaryBlue,
    )
}

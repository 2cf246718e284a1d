/*
 * Builds the asset page's pull-to-refresh lazy list and remembers its scroll-state holder. Each
 * item block runs inside an AssetLazyListScope, which carries the enabled flag and the shared
 * AssetLazyListState.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AssetPageLazyColumn(
  modifier: Modifier = Modifier,
  state: AssetLazyListState,
  isEnabled: Boolean,
  pullRefreshState: PullRefreshState,
  verticalArrangement: Arrangement.Vertical,
  content: AssetLazyListScope.() -> Unit,
) {
  // pullRefresh is chained onto the caller's modifier, so the refresh swipe covers the whole list.
  // The 40dp bottom padding leaves space below the last item.
  LazyColumn(
    modifier            = modifier.pullRefresh(pullRefreshState),
    state               = state.lazyListState,
    contentPadding      = PaddingValues(bottom = 40.dp),
    verticalArrangement = verticalArrangement,
    content             = { content.invoke(AssetLazyListScope(this, isEnabled, state ))}
  )
}

@Composable
fun rememberAssetLazyListState(
  tab: YourAssetsTab
): AssetLazyListState {
  val lazyListState = rememberLazyListState()
  // tab is a remember key, so switching YourAssetsTab builds a new AssetLazyListState and resets
  // its selections and indices. The same LazyListState, and with it the scroll position, is passed
  // in again.
  return remember(lazyListState, tab) { AssetLazyListState(lazyListState) }
}

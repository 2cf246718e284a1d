/*
 * Renders the category detail screen by collecting the view model's read-only state and drawing it
 * in a scaffold whose app bar title fades in once the list has scrolled. One LazyListState is
 * created at the top and shared by the app bar and the list, so the title reads the same scroll
 * position the list updates. The content is a single LazyColumn: the name header, symbol and
 * market cap info side by side, top movers, an "All symbols" label, a pinned sorting panel, a
 * count row, then one row per symbol. Taps and sort choices go to the view model's userAction with
 * the item index; the screen keeps no state of its own beyond scrolling.
 */
package com.fenrolix.android.prex.presentations.ui.category

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.presentation.categoryDetail.CategoryDetailRO
import com.fenrolix.trade.presentation.categoryDetail.CategoryDetailUserAction
import com.fenrolix.trade.presentation.categoryDetail.MarketCapInfo
import com.fenrolix.trade.presentation.categoryDetail.SymbolsInfo
import com.fenrolix.trade.presentation.categoryDetail.TopMovers
import com.fenrolix.trade.presentation.component.selection.SelectionSortingPanel
import com.fenrolix.trade.presentation.component.selection.SymbolSelectionItem

@Composable
fun CategoryDetailPage(
  viewModel: CategoryDetailViewModel
) {
  // Hoisted above the scaffold because both the topBar and the content need this one scroll state;
  // remember keeps it across recompositions.
  val lazyListState = rememberLazyListState()
  // Collection pauses while the lifecycle is below STARTED, and each new RO recomposes every part
  // that reads it.
  val ro by viewModel.categoryDetailPageRO.collectAsStateWithLifecycle()
  val action = viewModel.userAction

  PrexScaffold(
    topBar = {
      PrexAppBar(
        navigation = PrexAppBarNavigation.Back(onClick = viewModel::navigateUp),
        title = {
          // Show the title in the app bar once the header items have scrolled away
          val showTitle by remember {
            derivedStateOf {
              // Index 0 is the name item and index 1 is the info row, so the title shows once
              // index 2 (top movers) or later is first visible; for example, index 1 gives false
              // and index 2 gives true. derivedStateOf only notifies when this boolean flips, not
              // on every scroll frame.
              lazyListState.firstVisibleItemIndex > 1
            }
          }
          AnimatedVisibility(
            visible = showTitle,
            enter = fadeIn(),
            exit = fadeOut()
          ) {
            Box(
              modifier = Modifier.fillMaxWidth(),
              contentAlignment = Alignment.Center
            ) {
              PrexText(
                text = ro.displayShortName,
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.titleStrongXS
              )
            }
          }
        }
      )
    }
  ) {
    CategoryDetailPageContent(
      state = lazyListState,
      ro = ro,
      action = action
    )
  }
}

@Composable
private fun CategoryDetailPageContent(
  state: LazyListState,
  ro: CategoryDetailRO,
  action: CategoryDetailUserAction,
) {
  // Horizontal padding is on the modifier, but vertical padding is contentPadding, so items scroll
  // through the top and bottom insets instead of being clipped at them.
  LazyColumn(
    modifier = Modifier
      .fillMaxSize()
      .padding(horizontal = 16.dp),
    state = state,
    contentPadding = PaddingValues(vertical = 16.dp)
  ) {
    // Each block that can be loading passes ro.showPlaceHolder to prexPlaceholder.
    item {
      PrexText(
        text = ro.displayShortName,
        color = PrexTheme.color.neutral1,
        style = PrexTheme.typeScale.titleStrongM,
        modifier = Modifier
          .prexPlaceholder(ro.showPlaceHolder)
      )
      Spacer(modifier = Modifier.height(24.dp))
    }
    item {
      Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
      ) {
        // Both boxes use weight(1f), so they split the row width left after the 16dp spacer
        // equally.
        SymbolsInfo(
          modifier = Modifier
            .weight(1f)
            .prexPlaceholder(ro.showPlaceHolder),
          ro = ro.symbolsInfoRO
        )
        Spacer(modifier = Modifier.width(16.dp))
        MarketCapInfo(
          modifier = Modifier
            .weight(1f)
            .prexPlaceholder(ro.showPlaceHolder),
          ro = ro.marketCapInfoRO
        )
      }
      Spacer(modifier = Modifier.height(48.dp))
    }
    item {
      // Unlike the other blocks, TopMovers gets no placeholder modifier; it reports the tapped
      // index and symbol name.
      TopMovers(ro = ro.topMoversRO) { index, symbolName ->
        action.onClickTopMoversItem(index, symbolName)
      }
      Spacer(modifier = Modifier.height(48.dp))
    }
    item {
      PrexText(
        text = "All symbols",
        color = PrexTheme.color.neutral1,
        style = PrexTheme.typeScale.titleStrongXS,
        modifier = Modifier
          .prexPlaceholder(ro.showPlaceHolder)
      )
      Spacer(modifier = Modifier.height(4.dp))
    }
    // Pins the sorting panel to the top while the symbol rows scroll. The background comes before
    // the padding so the padded area is also painted, which hides the rows passing beneath it.
    stickyHeader {
      SelectionSortingPanel(
        modifier = Modifier
          .background(PrexTheme.color.neutral6)
          .padding(vertical = 16.dp)
          .fillMaxWidth()
          .prexPlaceholder(ro.showPlaceHolder),
        horizontal = Arrangement.spacedBy(20.dp),
        ro = ro.sorting,
        onItemSelected = { index ->
          action.onSortingItemSelected(index)
        }
      )
    }
    // The count comes straight from ro.symbols.size, so an empty list shows "0 symbols" with no
    // rows below it.
    item {
      Column(
        modifier = Modifier
          .prexPlaceholder(ro.showPlaceHolder),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        PrexText(
          text = "${ro.symbols.size} symbols",
          color = PrexTheme.color.neutral3,
          style = PrexTheme.typeScale.textRegularM
        )
        Spacer(modifier = Modifier.height(8.dp))
        PrexDivider(
          color = PrexTheme.color.neutral7
        )
      }
    }
    // The index is the row's position in ro.symbols as currently ordered, and it is sent along
    // with rating.symbol. No key is given, so rows are identified by position when sorting
    // reorders them.
    itemsIndexed(ro.symbols) { index, rating ->
      SymbolSelectionItem(
        modifier = Modifier
          .singleClickable {
            action.onClickListItem(index, rating.symbol)
          },
        aid = "all_selections",
        ro = rating
      )
      // The divider follows every row, including the last one.
      PrexDivider(
        color = PrexTheme.color.neutral7
      )
    }
  }
}

/*
 * Shows the symbol list for one tag inside a single LazyColumn fed by the view model's
 * symbolListRO state. The list holds a horizontally scrolling row of tag chips, a sticky sorting
 * panel and one row per symbol. Changing the tag asks again for that tag's public metadata and
 * returns the list to the top. TagsChips reports where the selected chip was laid out, and the
 * widget uses that x once to scroll the chip row to it. Tapping a symbol reports it to the caller
 * and the view model, then closes the sheet.
 */
package com.fenrolix.android.prex.presentations.ui.order.symbols

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.core.component.LocalUserActionCounter
import com.fenrolix.core.component.PrexChip
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.domain.symbolList.RequestSymbolListPublicMetadataAction
import com.fenrolix.trade.domain.symbolList.SymbolListClickItemAction
import com.fenrolix.trade.domain.symbolList.SymbolListSelectTagAction
import com.fenrolix.trade.presentation.component.selection.SelectionSortingPanel
import com.fenrolix.trade.presentation.component.selection.SymbolSelectionItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(
  ExperimentalFoundationApi::class,
)
@Composable
fun SymbolListWidget(
  tag: String,
  viewModel: SymbolListViewModel,
  onClickSymbolListItem: (String) -> Unit,
) {
  // Each emission of symbolListRO recomposes the list, and collection pauses while the lifecycle
  // is below started.
  val ro by viewModel.symbolListRO.collectAsStateWithLifecycle()
  LaunchedEffect(
    viewModel, tag,
  ) {
    // Runs on first composition and again whenever the view model instance or the tag changes.
    viewModel.dispatch(
      RequestSymbolListPublicMetadataAction(tag = tag),
    )
  }
  val topLevelListState = rememberLazyListState()
  val tagRowScrollState = rememberScrollState()
  // Root x in pixels of the chip whose text equals tag, where 0 means not measured yet.
  var selectedTagPositionedX by remember { mutableFloatStateOf(0f) }
  // Keeps the tag-row scroll to once per tag.
  var isFirstScrollDone by remember { mutableStateOf(false) }

  LaunchedEffect(
    key1 = tag,
  ) {
    // Resetting both values lets the one-time chip-row scroll run again for the new tag. After a
    // 500 ms wait the list jumps back to its first item, the chip row.
    isFirstScrollDone = false
    selectedTagPositionedX = 0f
    delay(500L)
    topLevelListState.scrollToItem(0)
  }
  // Scroll the tag row once to the selected tag's position
  LaunchedEffect(
    key1 = selectedTagPositionedX, isFirstScrollDone
  ) {
    // Because 0 stands for unset, a chip measured at root x exactly 0 never triggers the scroll.
    // For example, a chip at x = 640 px sets the flag and scrolls the row to 640 px, and any later
    // position changes are ignored.
    if (!isFirstScrollDone && selectedTagPositionedX != 0f) {
      isFirstScrollDone = true
      tagRowScrollState.scrollTo(selectedTagPositionedX.toInt())
    }
  }
  LazyColumn(
    modifier = Modifier.fillMaxHeight(),
    state = topLevelListState
  ) {
    item {
      TagsChips(
        modifier = Modifier
          .fillMaxWidth()
          .horizontalScroll(tagRowScrollState),
        tags = ro.tags,
        selectedTag = ro.selectedTag,
        onClickCategory = {
          viewModel.dispatch(SymbolListSelectTagAction(it))
        },
        onSelectedTagPositioned = { coordinates, s ->
          if (s == tag) {
            // Compares with the tag parameter, not ro.selectedTag. TagsChips reports only the
            // selected chip, so an x is stored only while the view model's selection equals this
            // widget's tag.
            selectedTagPositionedX = coordinates.positionInRoot().x
          }
        }
      )
      Spacer(Modifier.height(16.dp))
    }
    // The sorting panel stays pinned at the top while the symbol rows scroll under it.
    stickyHeader {
      SelectionSortingPanel(
        modifier = Modifier
          .background(
            color = PrexTheme.color.neutral5,
          )
          .padding(vertical = 16.dp)
          .padding(horizontal = 16.dp)
          .fillMaxWidth(),
        horizontal = Arrangement.spacedBy(20.dp),
        ro = ro.sorting,
      ) {
        // Sorting choices go straight to the view model method instead of through dispatch.
        viewModel.onSortingItemSelected(it)
      }
    }
    // Adds one empty item between the sticky header and the symbols, but only when placeholders
    // are not shown.
    if (!ro.showPlaceHolder) {
      item {}
    }
    itemsIndexed(
      items = ro.symbols,
    ) { _, it ->
      val coroutineScope = rememberCoroutineScope()
      val focusManager = LocalFocusManager.current
      val userActionCounter = LocalUserActionCounter.current
      val sheetController = LocalSheetController.current
      SymbolSelectionItem(
        modifier = Modifier
          .fillMaxWidth()
          .padding(
            horizontal = 16.dp,
          )
          .singleClickable {
            // Runs in this order inside one coroutine: clear focus, count the user action, notify
            // the caller, dispatch the click with the symbol and the current tag, then close the
            // sheet.
            coroutineScope.launch {
              focusManager.clearFocus(
                force = false,
              )
              userActionCounter.action()
              onClickSymbolListItem(it.symbol)
              viewModel.dispatch(
                SymbolListClickItemAction(
                  symbol = it.symbol,
                  tag = tag,
                ),
              )
              sheetController.closeSheet()
            }
          },
        aid = "all_selections",
        ro = it,
      )
      // Placeholder rows get no divider.
      if (!it.showPlaceholder) {
        PrexDivider(
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp,),
          color = PrexTheme.color.neutral7,
        )
      }
    }
  }
}

/**
 * Lays out the tags as chips in a FlowRow with 16 dp spacers at both ends, so the padding scrolls
 * with the chips. It sends chip taps to onClickCategory and sends the selected chip's coordinates
 * to onSelectedTagPositioned.
 */
@OptIn(
  ExperimentalLayoutApi::class,
)
@Composable
internal fun TagsChips(
  modifier: Modifier,
  tags: List<String>,
  selectedTag: String,
  onClickCategory: (String) -> Unit,
  onSelectedTagPositioned: ((LayoutCoordinates, String) -> Unit),
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    Spacer(modifier = Modifier.width(16.dp))
    // maxItemsInEachRow uses integer division of tags.size by 2. With 6 tags that gives 3 per row,
    // so two rows. With 7 tags it is still 3 per row, so the rows hold 3, 3 and 1.
    FlowRow(
      modifier = Modifier.wrapContentSize(),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp),
      maxItemsInEachRow = tags.size / 2,
    ) {
      tags.forEach { tag ->
        PrexChip(
          modifier = Modifier.onGloballyPositioned { coordinates ->
            if (tag == selectedTag) {
              // Fires on every layout pass that places the selected chip, not just once, and the
              // caller decides whether to use it.
              onSelectedTagPositioned(coordinates, tag)
            }
          },
          enabled = true,
          selected = tag == selectedTag,
          onClick = { onClickCategory(tag) },
          text = tag,
        )
      }
    }
    Spacer(modifier = Modifier.width(16.dp))
  }
}

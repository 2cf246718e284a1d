/*
 * Converts domain sorting values into render objects and draws them as tappable headers, each a
 * title beside an up arrow stacked over a down arrow. SelectionSortingPanel shows one header per
 * offered type in a horizontal lazy row and marks only the one equal to the active type.
 * TopMoversSortingPanel shows a fixed title with a single header for the active type. Neither
 * panel keeps a selection of its own; a tap only fires a callback, and the caller must pass in a
 * new SelectionSortingRO before the change shows. Title and arrow colors all come from shared
 * helpers that pick between two theme levels.
 */
package com.fenrolix.trade.presentation.component.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.entities.TradeSortingOrderVO
import com.fenrolix.trade.entities.TradeSortingTypeVO
import com.fenrolix.trade.entities.TradeSortingVO

/**
 * Type of SelectionFilterRO.selectedSorting; it has the same three constants as
 * SelectionSortingOrderRO but is a separate type, and nothing here converts between them.
 */
enum class Sorting {
    Asc,
    Desc,
    None,
}

//                     ━━━━━━━━━━━━━
//                     Mapping
//                     ━━━━━━━━━━━━━
internal fun TradeSortingVO.ro() = SelectionSortingRO(items, type, order.ro())

/**
 * The when has no else branch, so adding a constant to TradeSortingOrderVO stops compilation until
 * it is mapped here.
 */
internal fun TradeSortingOrderVO.ro() = when (this) {
  TradeSortingOrderVO.None -> SelectionSortingOrderRO.None
  TradeSortingOrderVO.Asc -> SelectionSortingOrderRO.Asc
  TradeSortingOrderVO.Desc -> SelectionSortingOrderRO.Desc
}

//                     ━━━━━━━━━━━━━
//                     View
//                     ━━━━━━━━━━━━━
@Composable
internal fun SelectionSortingPanel(
  modifier: Modifier = Modifier,
  horizontal: Arrangement.Horizontal,
  ro: SelectionSortingRO,
  onItemSelected: (index: Int) -> Unit,
) {
  LazyRow(
    modifier = modifier,
    horizontalArrangement = horizontal,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The index passed back is the position in ro.items, so the caller must look it up in that
    // same list.
    itemsIndexed(ro.items) { index, item ->
      val isSelected = item == ro.type
      // Only the active type shows the direction. For example, with type Price and order Desc, the
      // Price header lights its bottom arrow while Volume gets None and both its arrows stay dim.
      val itemSortingOrderRO = if (isSelected) ro.order else SelectionSortingOrderRO.None
      val itemModifier = Modifier.sortTaid(item.aid())

      Item(
        modifier = itemModifier.singleClickable { onItemSelected(index) },
        title = item.primaryTitle(),
        selected = isSelected,
        ro = itemSortingOrderRO,
      )
    }
  }
}

@Composable
internal fun TopMoversSortingPanel(
  modifier: Modifier = Modifier,
  title: String,
  ro: SelectionSortingRO,
  onClick: () -> Unit,
) {
  // Keyed on ro.order, so the value is recomputed only when the direction changes; it is true for
  // Asc and Desc.
  val selected = remember(ro.order) { ro.order != SelectionSortingOrderRO.None }
  val itemOrderRO = remember(ro.order) { if (selected) ro.order else SelectionSortingOrderRO.None }
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    PrexText(
      text = title,
      color = PrexTheme.fdsColor.contentDefaultLevel1,
      maxLines = 1,
      style = PrexTheme.typeScale.textRegularS,
    )
    // The weighted spacer takes the leftover width and pushes the header to the end of the row.
    Spacer(Modifier.weight(1f))
    val itemModifier = Modifier.sortTaid(ro.type.aid())
    // The header shows ro.type even when the order is None; its label is then drawn unhighlighted.
    Item2(
      modifier = itemModifier.singleClickable { onClick() },
      text = ro.type.secondaryTitle(selected),
      ro = itemOrderRO,
    )
  }
}

@Composable
private fun Item(
  modifier: Modifier = Modifier,
  title: String,
  selected: Boolean,
  ro: SelectionSortingOrderRO,
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(4.dp),
    verticalAlignment = Alignment.Top,
  ) {
    PrexText(
      text = title,
      color = itemTitleColor(selected),
      style = PrexTheme.typeScale.textStrongS,
    )
    // The up arrow sits above the down arrow with 1dp between them, and at most one of the two is
    // highlighted.
    Column(
      modifier = Modifier.wrapContentSize().padding(horizontal = 4.dp, vertical = 2.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      PrexIcon(
        resId = R.drawable.ic_filter_sort_asc,
        tint = itemTopArrowColor(ro),
      )
      Spacer(Modifier.height(1.dp))
      PrexIcon(
        resId = R.drawable.ic_filter_sort_desc,
        tint = itemBottomArrowColor(ro),
      )
    }
  }
}

@Composable
private fun Item2(
  modifier: Modifier = Modifier,
  text: AnnotatedString,
  ro: SelectionSortingOrderRO,
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(4.dp),
    verticalAlignment = Alignment.Top,
  ) {
    // Level1 is only the base color; the highlighted part comes from the span that secondaryTitle
    // builds.
    PrexText(
      string = text,
      color = PrexTheme.fdsColor.contentDefaultLevel1,
      style = PrexTheme.typeScale.textRegularS,
    )
    Column(
      modifier = Modifier.wrapContentSize().padding(2.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      PrexIcon(
        resId = R.drawable.ic_filter_sort_asc,
        tint = itemTopArrowColor(ro),
      )
      Spacer(Modifier.height(1.dp))
      PrexIcon(
        resId = R.drawable.ic_filter_sort_desc,
        tint = itemBottomArrowColor(ro),
      )
    }
  }
}

@Composable
private fun itemTitleColor(selected: Boolean): Color =
  if (selected) PrexTheme.fdsColor.contentDefaultLevel5 else PrexTheme.fdsColor.contentDefaultLevel1

/**
 * Asc lights only the top arrow, Desc only the bottom one, and None lights neither.
 */
@Composable
private fun itemTopArrowColor(ro: SelectionSortingOrderRO): Color =
  if (ro == SelectionSortingOrderRO.Asc) PrexTheme.fdsColor.contentDefaultLevel5 else PrexTheme.fdsColor.contentDefaultLevel1

@Composable
private fun itemBottomArrowColor(ro: SelectionSortingOrderRO): Color =
  if (ro == SelectionSortingOrderRO.Desc) PrexTheme.fdsColor.contentDefaultLevel5 else PrexTheme.fdsColor.contentDefaultLevel1

//                     ━━━━━━━━━━━━━
//                     Extension
//                     ━━━━━━━━━━━━━
@Composable
private fun TradeSortingTypeVO.primaryTitle(): String = when (this) {
  TradeSortingTypeVO.None -> ""
  TradeSortingTypeVO.Name -> "Name"
  TradeSortingTypeVO.Volume -> "Volume"
  // The three price-change windows share one label here; secondaryTitle spells out which window is
  // meant.
  TradeSortingTypeVO.PriceChange5M, TradeSortingTypeVO.PriceChange1H, TradeSortingTypeVO.PriceChange24H -> "% Change"
  TradeSortingTypeVO.Price -> "Price"
  TradeSortingTypeVO.MaxLeverage -> "Leverage"
  TradeSortingTypeVO.MarketCap -> "Market cap"
}

/**
 * Builds the TopMovers header label, whose highlight follows the selected state only for the
 * price-change types.
 */
@Composable
private fun TradeSortingTypeVO.secondaryTitle(selected: Boolean) = when (this) {
  TradeSortingTypeVO.PriceChange5M, TradeSortingTypeVO.PriceChange1H, TradeSortingTypeVO.PriceChange24H -> {
    //                     ━━━━━━━━━━━━━
    //                     "Price/xx change"
    //                     ━━━━━━━━━━━━━
    AnnotatedString.Builder().apply {
      val style = PrexTheme.typeScale.textRegularS
        .copy(color = itemTitleColor(selected))
        .toSpanStyle()
      val text = when (this@secondaryTitle) {
        TradeSortingTypeVO.PriceChange5M -> "5m"
        TradeSortingTypeVO.PriceChange1H -> "1h"
        TradeSortingTypeVO.PriceChange24H -> "24h"
        else -> ""
      }
      append("Price/")
      // Only the window part carries the span. For PriceChange1H when selected, "Price/" keeps
      // level1 and "1h change" takes level5.
      withStyle(style = style) {
        append("$text change")
      }
    }.toAnnotatedString()
  }
  else -> AnnotatedString.Builder().apply {
    // Other types reuse primaryTitle without a span, so selected does not change their color.
    append(this@secondaryTitle.primaryTitle())
  }.toAnnotatedString()
}

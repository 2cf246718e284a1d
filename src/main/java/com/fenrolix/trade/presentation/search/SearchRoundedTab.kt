/*
 * Builds a horizontal row of pill-shaped search filter tabs from a SearchPageVO. The VO's selected
 * and available product types are mapped to tab RO types. SearchRoundedTab then takes the titles
 * and resolves the selected position, and RoundedTabContent draws each title as a badge whose
 * text, background and border colors animate between selected and unselected values. A click
 * reports the tapped position, not the type, so the caller must map it back through the same items
 * list. An empty list shows two placeholder pills instead.
 */
package com.fenrolix.trade.presentation.search

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.trade.entities.SearchPageVO
import com.fenrolix.trade.entities.SearchProductTypeVO

/**
 * The selected type is mapped on its own, apart from the list, so it may be a type missing from
 * availableProductType; SearchRoundedTab then falls back to index 0.
 */
fun SearchPageVO.searchTabRO(): SearchRoundedTabRO {
  val ro = selectProductType.tabRO()
  val list = availableProductType.map { it.tabRO() }
  return SearchRoundedTabRO(ro, list)
}

/**
 * The when is an expression with no else branch, so adding a SearchProductTypeVO value stops
 * compilation until it is given a tab type here.
 */
fun SearchProductTypeVO.tabRO(): SearchTabTypeRO {
  return when (this) {
    SearchProductTypeVO.All -> SearchTabTypeRO.SearchAll
    SearchProductTypeVO.Favorites -> SearchTabTypeRO.Favorites
    SearchProductTypeVO.PositionsOpened -> SearchTabTypeRO.PositionsOpened
    SearchProductTypeVO.Perpetual -> SearchTabTypeRO.Perpetual
    SearchProductTypeVO.Spot -> SearchTabTypeRO.Spot
  }
}

@Composable
fun SearchRoundedTab(
  modifier: Modifier = Modifier,
  ro: SearchRoundedTabRO,
  onClickTabItem: (Int) -> Unit
) {
  // Titles are rebuilt only when the items list changes, not on every recomposition.
  val list = remember(ro.items) { ro.items.map { it.title } }
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    if (list.isNotEmpty()) {
      // Falls back to the first tab when the selected type is not among the items.
      val selectedIndex = remember(ro.items, ro.selectedTabType) {
        // For example, items [SearchAll, Spot] with Spot selected give 1, while Perpetual selected
        // gives -1, which becomes 0.
        ro.items.indexOf(ro.selectedTabType).takeIf { it >= 0 } ?: 0
      }
      RoundedTabContent(
        list = list,
        values = PaddingValues(horizontal = 16.dp),
        selectedIndex = selectedIndex,
        onClickTabItem = onClickTabItem
      )
    } else {
      RoundedTabPlaceholder()
    }
  }
}

@Composable
private fun RoundedTabContent(
  list: List<String>,
  values: PaddingValues,
  selectedIndex: Int,
  onClickTabItem: (Int) -> Unit
) {
  val state = rememberLazyListState()
  // Runs on first composition and again each time selectedIndex changes, so the selected tab is
  // scrolled into view even when it starts off-screen.
  LaunchedEffect(selectedIndex) {
    state.animateScrollToItem(selectedIndex)
  }
  LazyRow(
    state = state,
    contentPadding = values,
    reverseLayout = false,
    horizontalArrangement = Arrangement.spacedBy(8.dp)
  ) {
    itemsIndexed(list) { index, item ->
      val isSelected = index == selectedIndex
      val style = if (isSelected) {
        PrexTheme.typeScale.textStrongM
      } else {
        PrexTheme.typeScale.textRegularM
      }
      // Each item animates its own three colors, so a change of selection fades the old tab out
      // and the new one in rather than switching at once.
      val textColor by animateTextColorAsState(isSelected)
      val bgColor by animateBgColorAsState(isSelected)
      val borderStrokeColor by animateStrokeColorAsState(isSelected)

      // The index passed to onClickTabItem follows the order of ro.items, because the titles are
      // mapped from it one to one.
      PrexTextBadge(
        modifier = Modifier.singleClickable { onClickTabItem(index) },
        text = item,
        textStyle = style,
        shape = RoundedCornerShape(50),
        textColor = textColor,
        backgroundColor = bgColor,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        border = BorderStroke(1.dp, color = borderStrokeColor),
        horizontal = Arrangement.Center
      )
    }
  }
}


@Composable
private fun RoundedTabPlaceholder(modifier: Modifier = Modifier) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.Top
  ) {
    // These widths are fixed and do not depend on how many real tabs there are or how long their
    // titles are.
    Box(
      modifier = Modifier.size(135.dp, 35.dp)
        .clip(RoundedCornerShape(50))
        .prexPlaceholder(true)
    )
    Box(
      modifier = Modifier.size(114.dp, 35.dp)
        .clip(RoundedCornerShape(50))
        .prexPlaceholder(true)
    )
  }
}

@Composable
private fun animateTextColorAsState(selected: Boolean): State<Color> {
  return animateColorAsState(
    targetValue = if (selected) {
      PrexTheme.fdsColor.contentDefaultLevel0
    } else {
      PrexTheme.fdsColor.contentDefaultLevel4
    },
    label = "textColor"
  )
}

@Composable
private fun animateBgColorAsState(selected: Boolean): State<Color> {
  return animateColorAsState(
    targetValue = if (selected) {
      PrexTheme.fdsColor.bgDefaultLevel4
    } else {
      PrexTheme.fdsColor.bgDefaultLevel1
    },
    label = "bgColor"
  )
}

@Composable
private fun animateStrokeColorAsState(selected: Boolean): State<Color> {
  // The selected border uses the same color as the selected background, so the outline shows
  // clearly only on unselected tabs.
  return animateColorAsState(
    targetValue = if (selected) {
      PrexTheme.fdsColor.bgDefaultLevel4
    } else {
      PrexTheme.fdsColor.borderDefaultLevel2
    },
    label = "strokeColor"
  )
}

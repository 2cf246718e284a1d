/*
 * Builds drop-down rows from a list. Each row's index goes both to the selection callback and to
 * the caller's builder.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid

// Menu content of PrexDropDownChip: one item per entry, the selected one highlighted.
@Composable
internal fun ColumnScope.PrexDropDownChipColumnContent(
  items: List<PrexDropDownMenuItem>,
  selectedIndex: Int,
  selectItemBackgroundColor: Color,
  unSelectedContentColor: Color,
  modifier: Modifier,
  onItemSelected: (Int) -> Unit,
  itemBuilder: @Composable (Int) -> Unit,
) {
  items.forEachIndexed { index: Int, item: PrexDropDownMenuItem ->
    val onClick: () -> Unit = remember(onItemSelected, index) { { onItemSelected(index) } }

    DropdownMenuItem(
      onClick = singleClickable(onClick),
      modifier = modifier
        .background(color = if (index == selectedIndex)
          selectItemBackgroundColor else unSelectedContentColor)
        .taid(item.aid),
    ) {
      itemBuilder(index)
    }
  }
}

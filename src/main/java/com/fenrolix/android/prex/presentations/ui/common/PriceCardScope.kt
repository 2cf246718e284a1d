/*
 * Wraps a column so a price card's content can use shared text building blocks in the theme's
 * muted label and price styles. Delegating ColumnScope to the wrapped column keeps column
 * modifiers such as weight usable alongside these calls.
 */
package com.fenrolix.android.prex.presentations.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

class PriceCardScope(columnScope: ColumnScope) : ColumnScope by columnScope {

  @Composable
  fun Title(
    modifier: Modifier = Modifier,
    text: String
  ) {
    PrexText(
      text = text,
      modifier = modifier,
      color = PrexTheme.color.neutral3,
      style = PrexTheme.typeScale.textRegularS
    )
  }

  @Composable
  fun TitleWithInfoIcon(
    modifier: Modifier = Modifier,
    text: String,
    onInfoClick: () -> Unit
  ) {
    // A 2dp gap separates label and icon, and vertical centering keeps the icon level with the
    // text.
    Row(
      modifier = modifier,
      horizontalArrangement = Arrangement.spacedBy(2.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      PrexText(
        text = text,
        color = PrexTheme.color.neutral3,
        style = PrexTheme.typeScale.textRegularS
      )
      // The icon gets its own fresh Modifier, so the caller's modifier shapes only the row and the
      // icon alone takes clicks.
      PrexIcon(
        modifier = Modifier.singleClickable { onInfoClick() },
        resId = R.drawable.ic_additional_info
      )
    }
  }

  /**
   * Color and style default to regular body text; callers pass others to highlight a price.
   */
  @Composable
  fun Price(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = PrexTheme.color.neutral1,
    style: TextStyle = PrexTheme.typeScale.textRegularM
  ) {
    PrexText(
      text = text,
      modifier = modifier,
      color = color,
      style = style
    )
  }
}

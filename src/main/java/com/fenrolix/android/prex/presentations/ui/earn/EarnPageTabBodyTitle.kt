/*
 * Renders the fixed "Earn+" heading as one lazy-list item: the text is inset 16dp on each side, is
 * covered by a placeholder while earnPageRO.showPlaceHolder is true, and is followed by a 16dp
 * gap.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Stable
internal class EarnPageTabBodyTitle(
  private val earnPageRO: EarnPageRO,
) {

  @Composable
  internal fun LazyItemScope.Content() {
    PrexText(
      text = "Earn+",
      color = PrexTheme.fdsColor.contentDefaultLevel4,
      style = PrexTheme.typeScale.titleStrongM,
      modifier = Modifier
        .padding(horizontal = 16.dp)
        .prexPlaceholder(earnPageRO.showPlaceHolder)
    )
    // The gap belongs to this same list item, so it scrolls and shows together with the heading.
    Spacer(modifier = Modifier.height(16.dp))
  }
}
